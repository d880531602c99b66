package location

/**
 * One ring of a postal code zone as (latitude, longitude) pairs.
 */
class PolygonArea(val coordinates: List<Pair<Number, Number?>>)

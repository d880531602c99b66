package location

import es.mellania.widget.domain.Feature

/**
 * Nearest first, by the raw distance in metres; a distance that is not a number sorts first.
 */
class OfficeDistanceComparator : Comparator<Feature> {
    override fun compare(first: Feature, second: Feature): Int =
        compareValues(first.distance.toDoubleOrNull(), second.distance.toDoubleOrNull())
}

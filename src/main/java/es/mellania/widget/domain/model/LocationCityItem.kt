package es.mellania.widget.domain.model

/** A locality of a postal code as the picker lists it, marked when it is the one chosen. */
data class LocationCityItem(val locationCity: LocationCity, var selected: Boolean)

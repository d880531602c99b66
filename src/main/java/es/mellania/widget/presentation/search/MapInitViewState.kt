package es.mellania.widget.presentation.search

import es.mellania.widget.domain.Address
import es.mellania.widget.domain.Feature
import java.io.Serializable

/** Where the map search opens: on one feature, or around a position with nothing selected. */
sealed class MapInitViewState : Serializable

class FeatureInitViewState(val feature: Feature) : MapInitViewState()

class NoDataInitViewState(val latitude: Double, val longitude: Double) : MapInitViewState()

/** The map opens on an address the user picked in the search. */
class AddressInitViewState(val address: Address, val longitude: Double, val latitude: Double) : MapInitViewState()

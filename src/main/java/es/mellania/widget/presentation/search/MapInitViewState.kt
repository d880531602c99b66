package es.mellania.widget.presentation.search

import es.mellania.widget.domain.Address
import es.mellania.widget.domain.Feature
import es.mellania.widget.domain.Office
import java.io.Serializable

/** Where the map search opens: on one feature, or around a position with nothing selected. */
sealed class MapInitViewState : Serializable

open class FeatureInitViewState(val feature: Feature) : MapInitViewState()

/** The map opens on an appointment's office, to pick another. */
class OfficeInitViewState(val office: Office, val latitude: Double, val longitude: Double) : FeatureInitViewState(office)

class NoDataInitViewState(val latitude: Double, val longitude: Double) : MapInitViewState()

/** The map opens on an address the user picked in the search. */
class AddressInitViewState(val address: Address, val longitude: Double, val latitude: Double) : MapInitViewState()

/*
 * Builds the navigation actions that leave the search screen. Each function pairs an action id
 * from the navigation graph with named arguments, and the private Action turns these into a Bundle
 * when asked. The argument keys must match the names that the destination reads.
 */
package es.mellania.widget.presentation.search

import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import es.mellania.widget.R
import es.mellania.widget.domain.ListShippingEvents

/** The search's actions: a picked address to the map search, a tracked code to its events. */
object SearchFragmentDirections {

    fun actionSearchFragmentToMapSearchFragment(mapModel: MapModel): NavDirections =
        Action(R.id.action_searchFragment_to_mapSearchFragment, "mapModel" to mapModel)

    fun actionSearchFragmentToShipmentLocatorFragment(
        shippingEvents: ListShippingEvents,
        shippingCode: String?,
        isCustomsStateButtonVisible: Boolean
    ): NavDirections = Action(
        R.id.action_searchFragment_to_shipmentLocatorFragment,
        "shippingEvents" to shippingEvents, "shippingCode" to shippingCode, "isCustomsStateButtonVisible" to isCustomsStateButtonVisible
    )

    private class Action(private val id: Int, private vararg val args: Pair<String, Any?>) : NavDirections {
        override fun getActionId() = id
        // bundleOf builds a new Bundle from the stored pairs on each call and throws for a value
        // type a Bundle cannot hold; a null shippingCode is stored as null under its key.
        override fun getArguments() = bundleOf(*args)
    }
}

/*
 * Opens the shipment locator from the search screen with the given shipping events. When the
 * events list is non-empty, it then saves the fragment's search text as a recent search, with a
 * coverage type computed by the view model.
 */
package es.mellania.widget.presentation.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import es.mellania.widget.domain.ListShippingEvents
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.presentation.BaseActivity
import java.io.Serializable

class ShowShipmentEventsAction(
    private val fragment: SearchFragment,
    private val shippingEvents: ListShippingEvents
) : () -> Unit {
    override fun invoke() {
        val navController: NavController = fragment.findNavController()
        val bundle = Bundle()
        // The events go under one key, as a Parcelable or else as a Serializable; if the type is
        // neither, the bundle carries no events.
        if (Parcelable::class.java.isAssignableFrom(ListShippingEvents::class.java)) {
            bundle.putParcelable("shippingEvents", shippingEvents as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListShippingEvents::class.java)) {
            bundle.putSerializable("shippingEvents", shippingEvents)
        }
        bundle.putString("shippingCode", null)
        bundle.putBoolean("isCustomsStateButtonVisible", true)
        navController.navigate(R.id.action_searchFragment_to_shipmentLocatorFragment, bundle, null)
        // Saving runs after navigation and is skipped for a null or empty list, so searches with
        // no events are not recorded.
        shippingEvents.listEvents?.let {
            if (it.isNotEmpty()) {
                val viewModel = fragment.viewModel
                // The session flag is stored as a string; a missing value or anything other than
                // "true" (ignoring case) counts as logged out.
                val sessionActive = (fragment.activity as BaseActivity).sharedPreferences
                    .getString("sessionActive", "false")
                viewModel.saveRecent(
                    sessionActive?.toBoolean() ?: false,
                    SuggestionAddressSharedPreferences(
                        fragment.searchText,
                        fragment.searchText,
                        type = fragment.viewModel
                            .getCoverage(fragment.searchText, shippingEvents.listEvents)
                    )
                )
            }
        }
    }

}

/*
 * Handles the two actions on a favourite profile entry. The primary action logs an analytics event
 * and then navigates to the shipment locator. The secondary action logs a different event and asks
 * for confirmation before changing the view model. Only recyclerView and holder are kept as
 * fields; the other constructor arguments are not stored.
 */
package es.mellania.widget.presentation.profile

import app.profile.adapter.ProfileElement
import app.profile.adapter.ProfileItem

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventDispatcher
import app.analytics.TrackedEvent
import app.profile.adapter.ProfileAdapter
import es.mellania.widget.R
import app.ui.binding.ListWithCellBinding
import es.mellania.widget.presentation.showConfirmation
import kotlinx.coroutines.launch

class ProfileListActionListener(
    private val recyclerView: RecyclerView,
    context: Context,
    binding: ListWithCellBinding,
    private val holder: ProfileAdapter.ProfileViewHolder,
    profileElement: ProfileElement
) : ProfileFragment.ProfileActionListener {

    /**
     * The navigation call looks up the NavController from the RecyclerView, so the list must be
     * attached inside a navigation host.
     */
    override fun onPrimaryAction(element: ProfileElement.Favourite) {
        EventDispatcher.trackEvent(holder.adapter.analytics, TrackedEvent("1ed413434583301fb5656ea9918845d1"), null, 0)
        // The destination receives the favourite's value under the "shippingCode" key, so that key
        // must match the one the receiving screen reads.
        recyclerView.findNavController().navigate(
            R.id.action_profileFragment_to_shipmentLocatorFragment,
            Bundle().apply { putString("shippingCode", element.value) },
            null
        )
    }

    override fun onSecondaryAction(element: ProfileElement.Favourite) {
        EventDispatcher.trackEvent(holder.adapter.analytics, TrackedEvent("7f32d7d5e52c8a79e636c6dfa0d68d03"), null, 0)
        // All view-model work sits inside the block given to showConfirmation.
        holder.adapter.fragment.showConfirmation({
            holder.adapter.profileViewModel.run {
                // The separator item is posted to itemList before the delete coroutine is
                // launched, so the list changes before deleteCloudFavourite returns.
                itemList.value = ProfileItem.ProfileSeparatorItem
                // viewModelScope cancels this coroutine once the view model is cleared.
                viewModelScope.launch {
                    deleteCloudFavourite(element)
                }
            }
        }, null)
    }

}

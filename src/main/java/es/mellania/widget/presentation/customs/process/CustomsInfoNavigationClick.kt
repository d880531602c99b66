/*
 * Handles a click by running the customsProcessFragment-to-customsInfoFragment action, with no
 * arguments, on the nav controller of the coordinator's current fragment.
 */
package es.mellania.widget.presentation.customs.process

import android.view.View

import androidx.navigation.fragment.findNavController

import es.mellania.widget.R

class CustomsInfoNavigationClick(private val owner: CustomsProcessFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // If the navigator reports no current fragment, the click does nothing.
        owner.viewModel.customsCoordinator.navigator.currentFragment()?.let { fragment ->
            fragment.findNavController().navigate(
                R.id.action_customsProcessFragment_to_customsInfoFragment,
                null
            )
        }
    }
}

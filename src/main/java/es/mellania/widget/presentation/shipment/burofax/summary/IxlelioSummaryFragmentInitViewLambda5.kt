/*
 * Click handler on the summary screen that sends the user to the receiver screen in edit mode. It
 * takes the coordinator and its navigator from the fragment's ixlelio view model, navigates from
 * the navigator's current fragment, then sets the new coordinator state.
 */
package es.mellania.widget.presentation.shipment.burofax.summary

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import es.mellania.widget.R
import es.mellania.widget.presentation.navigation.IxlelioEditReceiverOptions
import es.mellania.widget.presentation.navigation.coordinator.IxlelioState
import mobile.app.android.base.databinding.BurofaxSummaryBinding
import app.ixlelio.summary.args.IxlelioSummaryFragmentArgs

/**
 * Abre la pantalla del destinatario en modo edición desde el resumen ixlelio
 */
class IxlelioSummaryFragmentInitViewLambda5(private val  args: IxlelioSummaryFragmentArgs, private val  binding: BurofaxSummaryBinding, private val summaryFragment: IxlelioSummaryFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val coordinator = summaryFragment.ixlelioViewModel.coordinator
        val navigator = coordinator.navigator
        // The result for the receiver destination becomes the base of the edit navigation options
        // built below.
        val receiverNavOptions = navigator.clearBackStackTo(false, R.id.ixlelioReceiverFragment)
        val currentFragment = navigator.currentFragment()
        // With no current fragment there is no controller to use, so navigation is skipped.
        if (currentFragment != null) {
            val controller = NavHostFragment.findNavController(currentFragment)
            val editNavOptions = navOptions(IxlelioEditReceiverOptions(receiverNavOptions))
            val bundle = Bundle()
            bundle.putBoolean("editMode", true)
            controller.navigate(R.id.action_to_ixlelioReceiverFragment, bundle, editNavOptions)
        }
        // This runs even when navigation was skipped, so the state can be RECEIVER_EDIT while the
        // screen is unchanged.
        coordinator.state = IxlelioState.RECEIVER_EDIT
    }
}

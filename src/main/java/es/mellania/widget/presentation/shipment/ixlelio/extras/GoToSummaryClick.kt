/*
 * Handles the click that leaves the extras step for the summary. It logs an analytics event, hides
 * the card buttons, navigates in edit mode, and then advances the navigation state.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.helpers.invokeWithListener as trackEvent
import app.ui.helpers.navigateWithBoolean as navigateWithFlag
import es.mellania.widget.presentation.nextState
import es.mellania.widget.R

class GoToSummaryClick(private val owner: IxlelioExtrasFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        trackEvent("26457a4101b38d397eb32114d8972b06", owner.analytics, null, 2)
        owner.extrasViewModel.cardButtonsVisible.setValue(false)
        val navigation = owner.ixlelioViewModel.navigation
        val navigator = navigation.navigator
        // The navigation options come from the navigator's clearBackStackTo call for the summary
        // destination, and they are passed along with the navigation.
        val navOptions = navigator.clearBackStackTo(false, R.id.ixlelioSummaryFragment)
        val fragment = navigator.currentFragment()
        // When there is no current fragment, no navigation happens, but the state below still
        // advances.
        if (fragment != null) {
            // Opens the summary in edit mode
            navigateWithFlag(
                "editMode",
                true,
                fragment.findNavController(),
                R.id.action_to_ixlelioSummaryFragment,
                navOptions
            )
        }
        navigation.state = navigation.state.nextState()
    }
}

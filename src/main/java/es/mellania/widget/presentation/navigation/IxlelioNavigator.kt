/*
 * Modal navigator whose goToExtras opens the extras screen and can first clear the back stack down
 * to that screen.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import es.mellania.widget.R
import es.mellania.widget.presentation.navigation.base.BaseNavigator

class IxlelioNavigator : BaseNavigator.ModalNavigator() {

    fun goToExtras(clearBackStack: Boolean, clearPdf: Boolean) {
        // clearBackStackTo comes from the base navigator. Only its popUpTo target is used below,
        // and it becomes -1 when the result is null.
        val clearOptions = clearBackStackTo(clearBackStack, R.id.ixlelioExtrasFragment)
        activeFragment?.findNavController()?.navigate(
            R.id.action_to_ixlelioExtrasFragment,
            Bundle().apply {
                putBoolean("clearPdf", clearPdf)
                // This path always passes reuseMode as false.
                putBoolean("reuseMode", false)
            },
            navOptions {
                // Single top stops a second extras copy from stacking when that screen is already
                // on top.
                launchSingleTop = true
                popUpTo = clearOptions?.popUpTo ?: -1
            }
        )
    }
}

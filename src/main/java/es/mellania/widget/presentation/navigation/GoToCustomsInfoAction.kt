/*
 * Opens the customs information screen by navigating the active fragment's controller to a deep
 * link read from string resources.
 */
package es.mellania.widget.presentation.navigation

import android.net.Uri
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import es.mellania.widget.presentation.navigation.base.BaseNavigator as AppNavigator

class GoToCustomsInfoAction(
    private val navigator: AppNavigator
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when there is no active fragment.
        navigator.activeFragment?.apply {
            val homeDeepLink = getString(R.string.internal_deeplink_info_customs)
            findNavController().navigate(
                Uri.parse(homeDeepLink)
            )
        }
    }

}

package app.nav.navigation

import androidx.navigation.NavOptions
import es.mellania.widget.presentation.navigation.base.BaseNavigator

/**
 * Navigates the customs screens: the end of a payment goes back to the shipment locator it started
 * from.
 */
class CustomsNavigator : BaseNavigator.PlainNavigator() {

    val baseNavigator: BaseNavigator get() = this

    fun clearBackStackToWithType(shouldClear: Boolean, desiredDest: Int, noBackStack: Boolean, type: NavigationType): NavOptions =
        clearBackStackTo(shouldClear, desiredDest, noBackStack, type)
}

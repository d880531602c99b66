/*
 * Callable that navigates up from the navigator's active fragment, and does nothing when no
 * fragment is attached.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.fragment.findNavController

class IxlelioGoBackAction(private val navigator: IxlelioNavigator) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.navigateUp()
    }
}

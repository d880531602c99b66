package es.mellania.widget.presentation.navigation

import androidx.navigation.fragment.findNavController
import app.nav.navigation.BranoLorNavigator
import es.mellania.widget.R

class BranoLorOtpAction(private val navigator: BranoLorNavigator) : () -> Unit {

    override fun invoke() {
        // No arguments or options are passed, and nothing happens without an active fragment.
        navigator.activeFragment?.findNavController()?.navigate(
            R.id.action_to_branoLorOTPFragment,
            null,
            null
        )
    }
}

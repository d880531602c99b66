/*
 * Navigates from the payment screen to the successful screen with an empty bundle and default
 * options; a null active fragment makes the call a no-op.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromPaymentoToSuccessful(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptPaymentFragment_to_simpleShptSuccessfulFragment,
                Bundle(),
                null
            )
        }
    }
}

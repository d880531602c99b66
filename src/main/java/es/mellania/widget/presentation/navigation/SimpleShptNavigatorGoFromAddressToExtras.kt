/*
 * Navigates from the address screen to the extras screen as a plain () -> Unit callback, sending
 * edit as false and three string arguments set to null.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromAddressToExtras(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        // With no active fragment the block is skipped and nothing navigates.
        navigator.activeFragment?.findNavController()?.run {
            val bundle: Bundle = Bundle().apply {
                putBoolean("edit", false)
                putString("officeAddress", null)
                putString("cityName", null)
                putString("provinceName", null)
            }
            navigate(
                R.id.action_simpleShptAddressFragment_to_simpleShptExtrasFragment,
                bundle,
                null
            )
        }
    }
}

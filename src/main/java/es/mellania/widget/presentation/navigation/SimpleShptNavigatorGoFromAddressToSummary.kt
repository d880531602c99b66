/*
 * Navigates from the address screen to the summary screen, filling a bundle with fixed false
 * flags, null strings and the caller-chosen edit mode, then applying the caller's navigation
 * options.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromAddressToSummary(
    private val navigator: PostcodeNavigator,
    private val edit: Boolean,
    private val navOptions: NavOptions?
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            val bundle: Bundle = Bundle().apply {
                putBoolean("isReceiverAddress", false)
                putBoolean("officeMode", false)
                putBoolean("citypaqMode", false)
                putBoolean("editMode", edit)
                putString("address", null)
                putString("id", null)
                putString("cityName", null)
                putString("provinceName", null)
            }
            navigate(
                R.id.action_simpleShptAddressFragment_to_simpleShptSummaryFragment,
                bundle,
                navOptions
            )
        }
    }
}

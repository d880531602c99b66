/*
 * Navigates from the summary screen back to the extras screen with edit set to true and the
 * officeAddress, cityName and provinceName arguments set to null.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromSummaryToExtras(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            val bundle: Bundle = Bundle().apply {
                // The address-to-extras route sends false for this key.
                putBoolean("edit", true)
                putString("officeAddress", null)
                putString("cityName", null)
                putString("provinceName", null)
            }
            navigate(R.id.action_simpleShptSummaryFragment_to_simpleShptExtrasFragment, bundle, null)
        }
    }
}

/*
 * Navigates from the extras screen to the summary screen with a bundle whose flags are all false
 * and whose strings are all null.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromExtrasToSummary(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            val bundle: Bundle = Bundle().apply {
                putBoolean("isReceiverAddress", false)
                putBoolean("officeMode", false)
                putBoolean("citypaqMode", false)
                // Unlike the sender, receiver and measurements routes to the summary, this one
                // enters it with editMode false.
                putBoolean("editMode", false)
                putString("address", null)
                putString("id", null)
                putString("cityName", null)
                putString("provinceName", null)
            }
            navigate(R.id.action_simpleShptExtrasFragment_to_simpleShptSummaryFragment, bundle, null)
        }
    }
}

/*
 * Navigates from the receiver screen to the summary screen, sending the same argument set as the
 * other summary routes, with every flag false except editMode.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromReceiverToSummary(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            val bundle = Bundle().apply {
                putBoolean("isReceiverAddress", false)
                putBoolean("officeMode", false)
                putBoolean("citypaqMode", false)
                putBoolean("editMode", true)
                // The string keys are stored with null values, so they are present in the bundle
                // but read back as null.
                putString("address", null)
                putString("id", null)
                putString("cityName", null)
                putString("provinceName", null)
            }
            navigate(
                R.id.action_simpleShptReceiverFragment_to_simpleShptSummaryFragment,
                bundle,
                null
            )
        }
    }
}

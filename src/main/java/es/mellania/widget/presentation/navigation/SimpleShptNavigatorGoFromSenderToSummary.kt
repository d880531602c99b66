/*
 * Navigates from the sender screen to the summary screen with the summary argument set:
 * isReceiverAddress, officeMode and citypaqMode false, editMode true, strings null.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromSenderToSummary(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        // The safe call on activeFragment means no navigation happens while the navigator holds no
        // active fragment.
        navigator.activeFragment?.findNavController()?.run {
            val bundle: Bundle = Bundle().apply {
                putBoolean("isReceiverAddress", false)
                putBoolean("officeMode", false)
                putBoolean("citypaqMode", false)
                putBoolean("editMode", true)
                putString("address", null)
                putString("id", null)
                putString("cityName", null)
                putString("provinceName", null)
            }
            navigate(
                R.id.action_simpleShptSenderFragment_to_simpleShptSummaryFragment,
                bundle,
                null
            )
        }
    }
}

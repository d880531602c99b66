/*
 * Navigates from the sender selector screen to the receiver screen, with the mode flags false,
 * address and id null, and edit false.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromSenderSelectorToReceiver(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            val bundle: Bundle = Bundle().apply {
                putBoolean("officeMode", false)
                putBoolean("citypaqMode", false)
                // Both editMode and edit go out as false here; the summary-to-receiver route sends
                // the same keys but with edit true.
                putBoolean("editMode", false)
                putString("address", null)
                putString("id", null)
                putBoolean("edit", false)
            }
            navigate(
                R.id.action_simpleShptSenderSelectorFragment_to_simpleShptReceiverFragment,
                bundle,
                null
            )
        }
    }
}

package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromSenderToSenderSelector(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    /**
     * Forward path from sender to sender selector. "edit" stays false, while the summary's route
     * here passes true.
     */
    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptSenderFragment_to_simpleShptSenderSelectorFragment,
                Bundle().apply { putBoolean("edit", false) },
                null
            )
        }
    }
}

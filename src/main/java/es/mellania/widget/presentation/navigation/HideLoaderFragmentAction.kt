/*
 * Wraps a fragment in a callable that dismisses it on invocation.
 */
package es.mellania.widget.presentation.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment as c

class HideLoaderFragmentAction(private val fragment: Fragment) : () -> Unit {
    /**
     * A fragment that is not a c is silently left alone.
     */
    override fun invoke() {
        (fragment as? c)?.dismiss()
    }

}

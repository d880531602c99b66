/*
 * Returns, on demand, the back stack entry for one navigation graph, found through the fragment's
 * NavController, as a no-argument function.
 */
package es.mellania.widget.presentation.profile

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry as j
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryLookup(
    @JvmField val fragment: Fragment,
    @JvmField val navGraphId: Int,
) : Lambda<j>(0), Function0<j> {
    /**
     * Throws if no entry with this graph id is on the back stack when invoked.
     */
    override fun invoke(): j = fragment.findNavController().getBackStackEntry(navGraphId)
}

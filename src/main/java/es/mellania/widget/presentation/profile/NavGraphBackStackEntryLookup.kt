package es.mellania.widget.presentation.profile

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import v.j.b.e
import v.v.j

/**
 * Every invoke repeats the lookup for navGraphId, and nothing is stored here.
 */
class NavGraphBackStackEntryLookup(
    @JvmField val fragment: Fragment,
    @JvmField val navGraphId: Int,
) : Lambda<j>(0), Function0<j> {
    override fun invoke(): j = e.D(fragment).c(navGraphId)
}

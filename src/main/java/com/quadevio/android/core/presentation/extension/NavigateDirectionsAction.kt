/*
 * Navigates from a fragment using generated NavDirections, finding the controller through
 * NavHostFragment's static lookup and passing nullable options straight through.
 */
package com.quadevio.android.core.presentation.extension

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

internal class NavigateDirectionsAction(
    private val directions: NavDirections,
    private val navOptions: NavOptions?
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        // The lookup throws IllegalStateException when the fragment is not inside a navigation
        // host.
        NavHostFragment.findNavController(fragment).navigate(directions, navOptions)
    }
}

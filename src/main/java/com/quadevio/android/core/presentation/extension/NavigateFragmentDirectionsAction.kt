/*
 * Navigates from a fragment using generated NavDirections, finding the controller with the
 * Fragment.findNavController extension and passing nullable options straight through.
 */
package com.quadevio.android.core.presentation.extension

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

private class NavigateFragmentDirectionsAction(
    private val directions: NavDirections,
    private val navOptions: NavOptions?
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        // The extension throws IllegalStateException when the fragment is not inside a navigation
        // host.
        fragment.findNavController().navigate(directions, navOptions)
    }
}

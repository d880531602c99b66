/*
 * Navigates from a fragment to a destination or action id, with an optional argument bundle and
 * options, via NavHostFragment's static lookup.
 */
package com.quadevio.android.core.presentation.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

internal class NavigateIdAction(
    private val id: Int,
    private val extras: Bundle?,
    private val navOptions: NavOptions?
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        // An id unknown from the current destination makes navigate throw
        // IllegalArgumentException.
        NavHostFragment.findNavController(fragment).navigate(id, extras, navOptions)
    }
}

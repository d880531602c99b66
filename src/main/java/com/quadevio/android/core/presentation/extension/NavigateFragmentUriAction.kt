/*
 * Navigates from a fragment to the destination whose deep link matches a URI, via the
 * findNavController extension.
 */
package com.quadevio.android.core.presentation.extension

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

private class NavigateFragmentUriAction(
    private val uri: Uri,
    private val navOptions: NavOptions?
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        // A URI matching no deep link in the graph makes navigate throw IllegalArgumentException.
        fragment.findNavController().navigate(uri, navOptions)
    }
}

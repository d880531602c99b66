/*
 * Stateless singleton that pops the top destination off the fragment's navigation back stack.
 */
package com.quadevio.android.core.presentation.extension

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

internal object PopBackStackAction : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        // The returned Boolean, false when nothing was popped, is ignored.
        fragment.findNavController().popBackStack()
    }
}

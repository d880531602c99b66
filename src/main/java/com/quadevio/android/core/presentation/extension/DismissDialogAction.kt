/*
 * Dismisses the dialog fragment found in an activity's fragment manager under a tag, such as the
 * one ShowDialogAction uses.
 */
package com.quadevio.android.core.presentation.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

private class DismissDialogAction(private val tag: String) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
        // A missing tag or a non-dialog fragment is silently ignored.
        if (fragment is DialogFragment) fragment.dismiss()
    }
}

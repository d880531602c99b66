/*
 * Shows a given dialog fragment in an activity's fragment manager under a tag that
 * DismissDialogAction can later look up.
 */
package com.quadevio.android.core.presentation.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

private class ShowDialogAction(
    private val dialog: DialogFragment,
    private val tag: String
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // show commits a transaction, so calling it after the activity saved its state throws.
        dialog.show(activity.supportFragmentManager, tag)
    }
}

/*
 * Lifts the bottom navigation bar clear of the system bars by making its bottom margin equal to
 * the window's bottom inset.
 */
package es.mellania.widget.presentation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import es.mellania.widget.presentation.customviews.BottomNavBar
import app.appointment.date.Padding
import es.mellania.widget.R

/**
 * Sets the bottom margin of the bottom navigation bar from the window insets
 */
internal fun BaseActivity.onBottomNavInsets(
    view: View,
    windowInsets: WindowInsetsCompat,
    padding: Padding
) {
    val layoutParams = (findViewById<BottomNavBar>(R.id.customNavBar_main)?.layoutParams
            as ConstraintLayout.LayoutParams).apply {
        // Also resets the left, top and right margins to 0.
        setMargins(0, 0, 0, windowInsets.systemWindowInsetBottom)
    }
    // Reassigning the params makes the bar lay out again.
    findViewById<BottomNavBar>(R.id.customNavBar_main)?.layoutParams = layoutParams
}

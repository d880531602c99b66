/*
 * Gives a view a bottom margin equal to the window's bottom inset, as a reusable function object.
 */
package es.mellania.widget.presentation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import app.appointment.date.Padding

/**
 * Sets the bottom margin of a view from the window insets
 */
internal object ViewBottomMargins : Function3<View, WindowInsetsCompat, Padding, Unit> {
    override fun invoke(view: View, windowInsets: WindowInsetsCompat, padding: Padding) {
        // The view must sit in a ConstraintLayout, or this cast throws.
        val layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The other margins become 0.
            setMargins(0, 0, 0, windowInsets.systemWindowInsetBottom)
        }
        // Reassigning the params triggers a new layout.
        view.layoutParams = layoutParams
    }
}

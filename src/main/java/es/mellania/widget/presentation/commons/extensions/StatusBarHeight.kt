/*
 * Returns an inset callback that sets top padding to the recorded top padding plus the system top
 * inset, e.g. 16 + 24 = 40.
 */
package es.mellania.widget.presentation.commons.extensions

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.appointment.date.Padding

fun StatusBarHeight() = { view: View, windowInsets: WindowInsetsCompat, padding: Padding ->
    view.updatePadding(top = padding.top + windowInsets.systemWindowInsetTop)
}

/*
 * Applies the system window's bottom inset as bottom padding on the view given to the constructor.
 */
package es.mellania.widget.presentation.commons.extensions

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.appointment.date.Padding

class BottomNavigationBarHeight(private val thisRun: View) : (View, WindowInsetsCompat, Padding) -> Unit{
    override fun invoke(view: View, windowInsets: WindowInsetsCompat, padding: Padding) {
        thisRun.run {
            // This pads the constructed view rather than the callback's view, and replaces its
            // bottom padding outright.
            updatePadding(bottom = windowInsets.systemWindowInsetBottom)
        }
    }
}

package es.mellania.widget.presentation

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.appointment.date.InsetsListener
import app.appointment.date.InsetsRequestOnAttach
import app.appointment.date.Padding

/**
 * Runs [f] with the view's own padding each time window insets reach it.
 */
fun View.doOnApplyWindowInsets(f: (View, WindowInsetsCompat, Padding) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(f, Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)))
    if (isAttachedToWindow) requestApplyInsets() else addOnAttachStateChangeListener(InsetsRequestOnAttach())
}

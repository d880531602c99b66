package app.core.android.base

import android.widget.TextView

/** A label of a button that can be pressed, in its normal colour. */
fun TextView.enableText() {
    isEnabled = true
    alpha = 1f
}

/** A label of a button that can't be pressed now, dimmed. */
fun TextView.disableText() {
    isEnabled = false
    alpha = 0.5f
}

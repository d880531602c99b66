/*
 * Wraps a click callback and forwards each call to it unchanged, passing the view through.
 */
package es.mellania.widget.faqs.presentation.extensions

import android.view.View

class SafeClickListener(
    private val onSafeClick: (View) -> Unit
) : (View) -> Unit {
    override fun invoke(it: View) {
        onSafeClick(it)
    }
}

/*
 * Wraps a view callback and passes each invocation straight to it.
 */
package es.mellania.widget.presentation.commons

import android.view.View

internal class SafeClickListener(
    private val onSafeClick: (v: View) -> Unit
) : (v: View) -> Unit {
    override fun invoke(it: View) {
        onSafeClick(it)
    }
}

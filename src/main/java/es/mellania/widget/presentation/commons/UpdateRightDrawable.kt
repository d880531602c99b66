/*
 * Shows the clear drawable at the right of the EditText only while it holds text, and removes it
 * once the text is empty.
 */
package es.mellania.widget.presentation.commons

import android.graphics.drawable.Drawable
import android.widget.EditText

internal class UpdateRightDrawable(
    private val editText: EditText,
    private val clearDrawable: Drawable
) : () -> Unit {
    override fun invoke() =
        editText.setCompoundDrawables(null, null, if (editText.text.isNotEmpty()) clearDrawable else null, null)
}

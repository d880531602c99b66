/*
 * Empties the text of the given EditText in place when invoked.
 */
package es.mellania.widget.presentation.commons

import android.widget.EditText

internal object ClearEditTextOnClick : (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        editText.text.clear()
    }
}

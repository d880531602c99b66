/*
 * After each text change, writes the field's text into the first element of data.namePair and
 * keeps the second. If there is no pair yet, it creates one with an empty second, and null text
 * becomes an empty string.
 */
package app.session.profile

import android.text.Editable
import android.text.TextWatcher

import es.mellania.widget.presentation.mydata.MyDataData

class NameWatcher (
    @JvmField val data: MyDataData,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {

        data.namePair.value = (data.namePair.value?.let {
            it.copy(first = editable?.toString() ?: "")
        } ?: Pair(editable?.toString() ?: "", ""))

    }
}

/*
 * Copies an edit field's text into the first element of step1MediatorLiveData's pair after each
 * change. The other two callbacks do nothing.
 */
package app.branolor.text

import android.text.Editable
import android.text.TextWatcher
import es.mellania.widget.presentation.branolor.data.BranoLorDataFragment

class FirstFieldWatcher(val fragment: BranoLorDataFragment) : TextWatcher {

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int,
                                   after: Int) {

    }

    override fun afterTextChanged(text: Editable?) {
        // With no pair yet, a new one is made with an empty second element. A null Editable is
        // stored as an empty string.
        fragment.viewModelCloser().step1MediatorLiveData.value?.let {
            fragment.viewModelCloser().step1MediatorLiveData.value = it.copy(first = text?.toString() ?: "")
        } ?: run {
            fragment.viewModelCloser().step1MediatorLiveData.value = Pair(text?.toString() ?: "", "")
        }
    }
}

/*
 * A TextWatcher that, after each edit, copies the phone field into the third slot of the values
 * Triple from fragment.cVM() and into localModel.
 */
package customs.security.watchers

import android.text.Editable
import android.text.TextWatcher
import es.mellania.widget.presentation.customs.security.CustomsSecurityFragment
import kotlin.Triple

class PhoneWatcher(
    private val fragment: CustomsSecurityFragment
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(p0: Editable?) {
        fragment.cVM().apply {
            values.value.apply {
                val data = this
                // copy keeps the name and postal code slots; with no Triple yet, both start empty.
                if (data != null) {
                    values.value = data.copy(third = p0?.toString() ?: "")
                } else {
                    values.value = Triple("", "", p0?.toString() ?: "")
                }
                localModel.setPhone(p0.toString())
            }
        }
    }
}

/*
 * A TextWatcher that, after each edit, copies the full name field into the first slot of the
 * values Triple held by fragment.cVM() and into localModel.
 */
package customs.security.watchers

import android.text.Editable
import android.text.TextWatcher
import es.mellania.widget.presentation.customs.security.CustomsSecurityFragment
import kotlin.Triple

class FullNameWatcher(
    private val fragment: CustomsSecurityFragment
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(p0: Editable?) {
        fragment.cVM().apply {
            values.value.apply {
                val data = this
                // With no Triple yet, a new one starts with the postal code and phone slots empty,
                // so later watchers can copy into it.
                if (data != null) {
                    values.value = data.copy(first = p0?.toString() ?: "")
                } else {
                    values.value = Triple(p0?.toString() ?: "", "", "")
                }

                localModel.setFullName(p0.toString())
            }
        }
    }
}

package es.mellania.widget.presentation.shipment.zalvivia.receiver

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import es.mellania.widget.R
import es.mellania.widget.domain.Profile

/**
 * The simple shipment's contact data of a person: an email, and a mobile with its prefix. Valid
 * with a well-formed email and, when given, a mobile of 9 digits.
 */
class SimpleShptContactForm : Fragment() {

    private val contact = MutableLiveData<Profile.Contact>()

    val validated: LiveData<Boolean> = Transformations.map(contact) {
        Patterns.EMAIL_ADDRESS.matcher(it.email.orEmpty()).matches() && (it.phoneNumber.isNullOrEmpty() || it.phoneNumber.matches(Regex("\\d{9}")))
    }

    private lateinit var email: EditText
    private lateinit var prefix: EditText
    private lateinit var phone: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_simple_shpt_contact, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        email = view.findViewById(R.id.et_contact_email)
        prefix = view.findViewById(R.id.et_contact_prefix)
        phone = view.findViewById(R.id.et_contact_phone)
        listOf(email, prefix, phone).forEach { field -> field.doAfterTextChanged { contact.value = read() } }
        contact.value?.let { showContact(it) } ?: run { contact.value = read() }
    }

    /** Null until the form has been shown. */
    fun getContact(): Profile.Contact? = contact.value

    fun showContact(value: Profile.Contact) {
        contact.value = value
        if (view == null) return
        email.setText(value.email)
        prefix.setText(value.phonePrefix ?: "34")
        phone.setText(value.phoneNumber)
    }

    private fun read() = Profile.Contact(email.text.toString().trim(), prefix.text.toString().trim(), phone.text.toString().trim())
}

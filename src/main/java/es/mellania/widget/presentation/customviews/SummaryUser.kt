package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding.UserSummaryBinding
import es.mellania.widget.R

/**
 * A person of the shipment summary: name (and own address), phone and email, and the point the
 * parcel leaves from or goes to, under the kind of that point.
 */
class SummaryUser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: UserSummaryBinding = UserSummaryBinding.bind(inflate(context, R.layout.user_summary, this).findViewById(R.id.cl_user_summary))

    fun setEditable(editable: Boolean) {
        binding.ivUserTitle.isVisible = editable
    }

    fun setupUserData(
        name: String?, phonePrefix: String?, phoneNumber: String?, email: String?,
        address: String? = null, number: String? = null, postalCode: String? = null, city: String? = null
    ) {
        binding.tvUserName.text = listOfNotNull(name, line(address, number, postalCode, city)).joinToString("\n")
        binding.tvUserPhone.text = if (phoneNumber.isNullOrEmpty()) "" else listOfNotNull(phonePrefix?.let { "+$it" }, phoneNumber).joinToString(" ")
        binding.tvUserEmail.text = email.orEmpty()
    }

    fun setupTitleDirection(title: String?) {
        binding.tvUserTitle.text = title
    }

    fun setupDirection(description: String?) {
        binding.tvDirectionName.text = description.orEmpty()
    }

    fun setupDirection(address: String?, number: String? = null, postalCode: String? = null, city: String? = null) =
        setupDirection(line(address, number, postalCode, city))

    /** A burofax's or an office form's person: name, phone and email. */
    fun setContactData(name: String?, phonePrefix: String?, phoneNumber: String?, email: String?) =
        setupUserData(name, phonePrefix, phoneNumber, email)

    fun setContact(name: String?, phone: String?, mobile: String?, email: String?) = setContactData(name, phone, mobile, email)

    fun setContactDetails(name: String?, prefix: String?, number: String?, email: String?) = setContactData(name, prefix, number, email)

    /** A burofax's or an office form's person's address. */
    fun setAddressData(address: String?, number: String?, postalCode: String?, city: String?) =
        setupDirection(address, number, postalCode, city)

    fun setAddress(address: String?, number: String?, postalCode: String?, city: String?) = setAddressData(address, number, postalCode, city)
    // the customs screens' forms: their receiver can be edited from its title, and waits for its data
    fun setManualInput(editable: Boolean) = setEditable(editable)
    fun setOnTitleClickListener(listener: OnClickListener) = binding.ivUserTitle.setOnClickListener(listener)
    fun setPersonalData(name: String?, phonePrefix: String?, phoneNumber: String?, email: String?) = setupUserData(name, phonePrefix, phoneNumber, email)
    fun setUserData(fullName: String?, phonePrefix: String?, phoneNumber: String?, email: String?) = setupUserData(fullName, phonePrefix, phoneNumber, email)
    fun setAddressData(addressA: String?, postalCode: String? = null, city: String? = null) = setupDirection(addressA, null, postalCode, city)
    fun setLoading(loading: Boolean) {
        isVisible = !loading
    }

    /** "Calle Mayor 5, 28013 Madrid", or null without an address. */
    private fun line(address: String?, number: String?, postalCode: String?, city: String?): String? =
        address?.takeIf { it.isNotEmpty() }?.let {
            listOfNotNull(listOfNotNull(it, number).joinToString(" "), listOfNotNull(postalCode, city).joinToString(" ").takeIf { p -> p.isNotEmpty() }).joinToString(", ")
        }
}

/*
 * Shows a contact form with email, dial prefix and phone, and keeps the current values in the
 * _contactData LiveData that the text watchers and showContact write to. The validated LiveData is
 * derived from that data and from the required-field flags, which onViewCreated reads from the
 * fragment arguments. Before that, every field counts as optional. showContact resolves a prefix
 * or country id against the master-data countries, then fills both the views and the LiveData.
 * Clicking the prefix field opens a selector dialog, and the chosen country replaces
 * prefixReceived and the prefix text.
 */
package es.mellania.widget.presentation.shipment.forms

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.analytics.EventDispatcher
import app.core.common.ui.databinding.ViewFormContactDataBinding
import app.core.common.ui.isValidEmail
import es.mellania.widget.presentation.isPhoneValid as isValidPhone
import app.shipment.form.watchers.DirectionsViewModel
import app.shipment.form.watchers.ContactFieldOneWatcher as EmailTextWatcher
import app.shipment.form.watchers.ContactFieldThreeWatcher as PhoneTextWatcher
import app.shipment.form.watchers.ContactFieldTwoWatcher as PrefixTextWatcher
import app.appointment.date.SafeClickListener
import es.mellania.widget.R
import es.mellania.widget.domain.Profile
import es.mellania.widget.domain.masterdata.masterData
import es.mellania.widget.presentation.profile.CountryPrefix
import es.mellania.widget.presentation.profile.GenericDrop
import es.mellania.widget.presentation.profile.SelectorDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * When withTitle is false, onViewCreated hides the title view. Otherwise the title stays visible.
 */
class FormContactData  (private val withTitle: Boolean = true) : Fragment() {
    private var _binding: ViewFormContactDataBinding? = null
    private val binding: ViewFormContactDataBinding get() = _binding!!
    /**
     * Holds the currently chosen country, which is passed to the selector dialog as its starting
     * selection. onViewCreated also uses it to seed the prefix field.
     */
    private var prefixReceived: CountryPrefix =
        CountryPrefix(Uri.EMPTY, "ES", "España", "34", false)

    private val analytics: EventDispatcher by inject()
    private val directionsViewModel: DirectionsViewModel by viewModel()

    /**
     * The type string is the Bundle key that onViewCreated reads from arguments.
     */
    enum class DataFilter(val type: String){
        EMAIL("EMAIL"),
        PHONE("PHONE")
    }
    /**
     * With mask 5 (1 + 4), the secondary constructor yields email "" and phone "" and takes prefix
     * as passed. Any field whose bit is clear must be non-null, or its !! throws.
     */
    data class ContactData(
        var email: String = "",
        var prefix: String = "34",
        var phone: String =""
    ) {
        /** A set bit of mask leaves its field at the default: 1 email, 2 prefix, 4 phone. */
        constructor(email: String?, prefix: String?, phone: String?, mask: Int) :
            this(if (mask and 1 != 0) "" else email!!, if (mask and 2 != 0) "34" else prefix!!, if (mask and 4 != 0) "" else phone!!)

        /**
         * Example: with mask 6 the result keeps data's prefix and phone and takes email from the
         * argument, which then must be non-null.
         */
        companion object {
            /** copy for the Java watchers: a set bit of mask keeps that field of data (1 email, 2 prefix, 4 phone). */
            @JvmStatic
            fun copy(data: ContactData, email: String?, prefix: String?, phone: String?, mask: Int) =
                data.copy(if (mask and 1 != 0) data.email else email!!, if (mask and 2 != 0) data.prefix else prefix!!, if (mask and 4 != 0) data.phone else phone!!)
        }
    }

    /**
     * Only CountryPrefix options are handled; any other GenericDrop is ignored. The prefix text is
     * set before focus moves to the phone field.
     */
    private fun onPrefixSelected(option: GenericDrop) {
        if (option is CountryPrefix) {
            prefixReceived = CountryPrefix(option.photoFlagCP,option.idCP,option.countryCP, option.prefixCP,true)
            Log.d("CORREOS_APP", "Prefijo recibido ${option.textItem} ${option.valueItem}")
            binding.etPhonePrefixData.setText(option.prefix)
            binding.etPhoneData.requestFocus()
        }
    }

    /**
     * Stays without a value until a watcher or showContact assigns one.
     */
    @JvmField val _contactData = MutableLiveData<ContactData>()
    /**
     * Stays empty until onViewCreated fills it from arguments.
     */
    private var requiredFields : MutableMap<DataFilter, Boolean> = mutableMapOf<DataFilter,Boolean>()
    /**
     * Recomputed on every new ContactData. For example, with EMAIL required and PHONE not, an
     * invalid phone still gives true, and only an invalid email gives false.
     */
    val validated: LiveData<Boolean> = Transformations.map(_contactData) {
        val validatedEmail = if (isFieldRequired(DataFilter.EMAIL)) it.email.isValidEmail() else true
        val validatedPhone = if (isFieldRequired(DataFilter.PHONE)) it.phone.isValidPhone() else true
        return@map validatedEmail && validatedPhone
    }
    /**
     * Returns null until _contactData has received its first value.
     */
    fun getContact(): Profile.Contact? = _contactData.value?.let {Profile.Contact(it.email,it.prefix,it.phone)}

    /** The same, as the data forms read it. */
    fun getProfile(): Profile.Contact? = getContact()
    /**
     * A key that is absent counts as not required, because null == true is false.
     */
    fun isFieldRequired(field: DataFilter) : Boolean = requiredFields[field] == true

    /**
     * Touches binding, so call this only between onCreateView and onDestroyView; outside that
     * the binding property throws.
     */
    /** Shows contact in the form, as the company's data form asks for it. */
    fun fillContact(contact: Profile.Contact) = showContact(contact)

    fun showContact(contact: Profile.Contact){
        val phonePrefix = contact.phonePrefix
        // Looks up the country by id or by dial prefix in the master data
        val countries = directionsViewModel.repository.getMasterConfig()?.masterData?.msg?.countries
        // For example, a phonePrefix of either "ES" or the dial digits matches a country whose id
        // or prefix equals it. With no match, or no master data at all, the id, name and prefix
        // are all empty strings.
        val cp = if (countries != null) {
            val country = countries.firstOrNull {
                it.id == phonePrefix || it.prefix == phonePrefix
            }
            CountryPrefix(Uri.EMPTY, country?.id ?: "", country?.name ?: "", country?.prefix ?: "", true)
        } else {
            CountryPrefix(Uri.EMPTY, "", "", "", true)
        }

        // Takes the display name from cp.valueItem, and the flag is always Uri.EMPTY.
        prefixReceived = CountryPrefix(Uri.EMPTY, cp.id, cp.valueItem.toString(), cp.prefix, true)

        binding.etEmailData.setText(contact.email)
        binding.etPhonePrefixData.setText(cp.prefix)
        binding.etPhoneData.setText(contact.phoneNumber)
        // This assignment follows the three setText calls, so it is the last value written here.
        // It must run on the main thread, because it is a LiveData setValue.
        _contactData.value = ContactData(
            contact.email.orEmpty(),
            cp.prefix,
            contact.phoneNumber.orEmpty()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewFormContactDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Required fields logic
        arguments?.let {
            // Bundle.getBoolean returns false for a missing key. If arguments are null,
            // requiredFields stays empty.
            requiredFields[DataFilter.EMAIL] = it.getBoolean(DataFilter.EMAIL.type)
            requiredFields[DataFilter.PHONE] = it.getBoolean(DataFilter.PHONE.type)
        }
        if(!withTitle) binding.tvTitleData.visibility = View.GONE

        // Visual adjustment
        val emailHint = StringBuilder().apply {
            append(resources.getString(R.string.perfil_datos_email))
            if (isFieldRequired(DataFilter.EMAIL)) append("*")
        }.toString()
        binding.tilEmailData.hint = emailHint
        binding.tvPhoneTitle.text = StringBuilder().apply {
            append(resources.getString(R.string.perfil_datos_movil))
            if (isFieldRequired(DataFilter.PHONE)) append("*")
        }.toString()
        binding.tvTitleData.setTitle(
            if (isFieldRequired(DataFilter.EMAIL)) getString(R.string.contact_data)
            else getString(R.string.optional_contact_data)
        )

        binding.etPhonePrefixData.apply {
            inputType = InputType.TYPE_CLASS_PHONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutofillHints("phone")
            }
            // With the default prefixReceived this writes "34". It falls back to "34" only when a
            // blank prefix is stored.
            if (prefixReceived.prefix.isBlank()){ setText("34") }
            else { setText(prefixReceived.prefix) }
        }

        // The watchers are attached after the prefix text above is set, so that initial text does
        // not reach them. Later setText calls, such as those in showContact and onPrefixSelected,
        // do reach them.
        binding.etEmailData.addTextChangedListener(EmailTextWatcher(this))
        binding.etPhonePrefixData.addTextChangedListener(PrefixTextWatcher(this))
        // Both the input and its layout open the same dialog on childFragmentManager. Each dialog
        // starts at the current prefixReceived.
        binding.etPhonePrefixData.setOnClickListener ( SafeClickListener { v ->
            val dialog = SelectorDialogFragment.newInstance(prefixReceived, analytics, "prefix")
            dialog.setOnSelected { option->
                onPrefixSelected(option)
            }
            dialog.show(childFragmentManager, "MODAL_PREFIJO")
        })
        binding.tilPhonePrefixData.setOnClickListener( SafeClickListener { v ->
            val dialog = SelectorDialogFragment.newInstance(prefixReceived, analytics, "prefix")
            dialog.setOnSelected { option->
                onPrefixSelected(option)
            }
            dialog.show(childFragmentManager, "MODAL_PREFIJO")
        })
        binding.etPhoneData.addTextChangedListener(PhoneTextWatcher(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until onCreateView inflates the view again.
        _binding = null
    }
}

package es.mellania.widget.presentation.shipment.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.shipment.form.watchers.CompanyFieldOneWatcher
import app.shipment.form.watchers.CompanyFieldThreeWatcher
import app.shipment.form.watchers.CompanyFieldTwoWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R

/**
 * A company: its name, NIF (a CIF, or a DNI/NIE for a self-employed person) and contact person.
 * The arguments mark which fields are mandatory (keys of [DataFilter]); a NIF, once typed, must be
 * a right one.
 */
class FormCompanyData : Fragment() {

    class Binding(val root: View) {
        val nameInput: TextInputEditText = root.findViewById(R.id.et_company_name)
        val nifInput: TextInputEditText = root.findViewById(R.id.et_company_nif)
        val contactPersonInput: TextInputEditText = root.findViewById(R.id.et_company_contact_person)
    }

    lateinit var binding: Binding

    /** What the fields hold, kept by the field watchers. */
    @JvmField
    val companyData = MutableLiveData<CompanyData>()

    val validated: LiveData<Boolean> = Transformations.map(companyData) { data ->
        (!isRequired(DataFilter.NAME) || !data.name.isNullOrBlank()) &&
            (!isRequired(DataFilter.PERSON) || !data.personName.isNullOrBlank()) &&
            (if (data.nif.isNullOrBlank()) !isRequired(DataFilter.NIF) else IdDocument.isValid(data.nif, true))
    }

    fun isRequired(filter: DataFilter) = arguments?.getBoolean(filter.type) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_form_company_data, container, false).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hint(view, R.id.til_company_name, R.string.shpt_sender_company_name, DataFilter.NAME)
        hint(view, R.id.til_company_nif, R.string.shpt_sender_nif, DataFilter.NIF)
        hint(view, R.id.til_company_contact_person, R.string.shpt_sender_contact_person, DataFilter.PERSON)
        binding.nameInput.addTextChangedListener(CompanyFieldOneWatcher(this))
        binding.nifInput.addTextChangedListener(CompanyFieldTwoWatcher(this))
        binding.contactPersonInput.addTextChangedListener(CompanyFieldThreeWatcher(this))
        if (companyData.value == null) companyData.value = CompanyData()
    }

    private fun hint(view: View, container: Int, text: Int, filter: DataFilter) {
        view.findViewById<TextInputLayout>(container).hint = getString(text) + if (isRequired(filter)) "*" else ""
    }

    /** Each type is the argument key that makes its field mandatory. */
    enum class DataFilter(val type: String) { NAME("NAME"), NIF("NIF"), PERSON("PERSON") }

    data class CompanyData(val name: String? = "", val nif: String? = "", val personName: String? = "") {
        /** A set bit of mask leaves its field at the default: 1 name, 2 nif, 4 contact person. */
        constructor(name: String?, nif: String?, personName: String?, mask: Int) :
            this(if (mask and 1 != 0) "" else name, if (mask and 2 != 0) "" else nif, if (mask and 4 != 0) "" else personName)

        companion object {
            /** copy for the Java watchers: a set bit of mask keeps that field of data (1 name, 2 nif, 4 contact person). */
            @JvmStatic
            fun copy(data: CompanyData, name: String?, nif: String?, personName: String?, mask: Int) =
                data.copy(if (mask and 1 != 0) data.name else name, if (mask and 2 != 0) data.nif else nif, if (mask and 4 != 0) data.personName else personName)
        }
    }
}

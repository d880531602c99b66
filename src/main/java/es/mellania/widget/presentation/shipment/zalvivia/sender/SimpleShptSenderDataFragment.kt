package es.mellania.widget.presentation.shipment.zalvivia.sender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ixlelio.configuration.IxlelioSummaryView
import app.ixlelio.configuration.ProfileDataModel
import es.mellania.widget.R
import es.mellania.widget.domain.Profile
import es.mellania.widget.presentation.shipment.zalvivia.receiver.SimpleShptContactForm

/**
 * A page of the sender: a person (name and surnames) or a company (name, NIF and contact person),
 * with their address and contact.
 */
class SimpleShptSenderDataFragment : Fragment(), IxlelioSummaryView {

    private val isCompany get() = requireArguments().getBoolean(ARG_COMPANY)

    private lateinit var fields: Map<Int, EditText>
    private val contact get() = childFragmentManager.findFragmentById(R.id.f_sender_contact) as SimpleShptContactForm?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_sender_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fields = listOf(R.id.et_sender_name, R.id.et_sender_surname1, R.id.et_sender_surname2, R.id.et_sender_nif, R.id.et_sender_contact_person,
            R.id.et_sender_address, R.id.et_sender_number, R.id.et_sender_postal_code, R.id.et_sender_city, R.id.et_sender_province)
            .associateWith { view.findViewById<EditText>(it) }
        fields.getValue(R.id.et_sender_surname1).isVisible = !isCompany
        fields.getValue(R.id.et_sender_surname2).isVisible = !isCompany
        fields.getValue(R.id.et_sender_contact_person).isVisible = isCompany
        fields.getValue(R.id.et_sender_name).setHint(if (isCompany) R.string.shpt_sender_company_name else R.string.shpt_name)
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.f_sender_contact, SimpleShptContactForm()).commitNow()
        (parentFragment as? SimpleShptSenderFragment)?.onPageReady()
    }

    override fun getProfileData(): ProfileDataModel {
        val address = Profile.Address(
            address = text(R.id.et_sender_address), number = text(R.id.et_sender_number), city = text(R.id.et_sender_city),
            province = text(R.id.et_sender_province), postalCode = text(R.id.et_sender_postal_code)
        )
        return if (isCompany) ProfileDataModel(null, Profile.Company(text(R.id.et_sender_name), text(R.id.et_sender_nif), text(R.id.et_sender_contact_person)), address, contact?.getContact())
        else ProfileDataModel(Profile.Data(text(R.id.et_sender_name), text(R.id.et_sender_surname1), text(R.id.et_sender_surname2), text(R.id.et_sender_nif)), null, address, contact?.getContact())
    }

    override fun setProfileData(profileDataModel: ProfileDataModel) {
        profileDataModel.particular?.let {
            set(R.id.et_sender_name, it.name); set(R.id.et_sender_surname1, it.surname1); set(R.id.et_sender_surname2, it.surname2); set(R.id.et_sender_nif, it.nif)
        }
        profileDataModel.company?.let { set(R.id.et_sender_name, it.name); set(R.id.et_sender_nif, it.nif); set(R.id.et_sender_contact_person, it.personName) }
        profileDataModel.address?.let {
            set(R.id.et_sender_address, it.address); set(R.id.et_sender_number, it.number); set(R.id.et_sender_postal_code, it.postalCode)
            set(R.id.et_sender_city, it.city); set(R.id.et_sender_province, it.province)
        }
        profileDataModel.contact?.let { contact?.showContact(it) }
    }

    /** While the data is being kept the fields can't change. */
    override fun setLoadingVisible(visible: Boolean) {
        fields.values.forEach { it.isEnabled = !visible }
    }

    private fun text(id: Int) = fields.getValue(id).text.toString().trim()

    private fun set(id: Int, value: String?) = fields.getValue(id).setText(value)

    companion object {
        private const val ARG_COMPANY = "company"

        fun newInstance(company: Boolean) = SimpleShptSenderDataFragment().apply { arguments = bundleOf(ARG_COMPANY to company) }
    }
}

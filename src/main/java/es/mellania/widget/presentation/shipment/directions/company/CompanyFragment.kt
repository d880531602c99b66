/*
 * Collects a company's name and NIF, an address and a contact email through three child form
 * fragments, and builds a ProfileDataModel from their contents. setupInitialState creates and
 * attaches the forms, or restoreState finds them again by tag. observeViewModel passes each form's
 * validated flag to the view model, whose continueEnabled value then enables both buttons.
 * setupViews copies profile data from the view model into the forms, and either button hands
 * getProfileData's result to listener. The form fields must be assigned before observeViewModel
 * and setupViews run, since both skip any form that is still null.
 */
package es.mellania.widget.presentation.shipment.directions.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ixlelio.configuration.ProfileDataModel
import app.common.shared.core.burofax.configuration.company.CompanyViewModel
import app.common.shared.core.databinding.FragmentCompanyBinding
import app.common.shared.core.observe
import app.common.shared.core.setOnSafeClickListener
import app.ui.visibility.ViewVisibilityUtils
import es.mellania.widget.R
import es.mellania.widget.domain.Profile
import es.mellania.widget.presentation.shipment.directions.DataFormFragment
import es.mellania.widget.presentation.shipment.forms.FormCompanyData
import es.mellania.widget.presentation.shipment.forms.FormContactData
import es.mellania.widget.presentation.shipment.forms.FormDirectionData
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompanyFragment : DataFormFragment() {

    /**
     * Binding attribute
     */
    private lateinit var binding: FragmentCompanyBinding

    /**
     * Company information
     */
    private var companyForm: FormCompanyData? = null

    /**
     * Address information
     */
    private var addressForm: FormDirectionData? = null

    /**
     * Contact information
     */
    private var contactForm: FormContactData? = null

    /**
     * ViewModel definition
     */
    override val viewModel: CompanyViewModel by viewModel()


    /**
     * Observes the forms' validation and sets the button listeners
     */
    override fun observeViewModel() {
        // Each form's flag goes into its own view-model field before updateValidation, so the view
        // model can combine all three; a null form is skipped and its field keeps whatever value
        // the view model already had.
        companyForm?.let { formCompanyData ->
            observe(data = formCompanyData.validated) {
                viewModel.companyValidated = it
                viewModel.updateValidation()
            }
        }
        addressForm?.let { formDirectionData ->
            observe(data = formDirectionData.validated) {
                viewModel.addressValidated = it
                viewModel.updateValidation()
            }
        }
        contactForm?.let { formContactData ->
            observe(data = formContactData.validated) {
                viewModel.contactValidated = it
                viewModel.updateValidation()
            }
        }

        // Both buttons send the same snapshot, built at click time rather than when the listener
        // is set.
        binding.continueButton.setOnSafeClickListener { listener?.onDataSaved(getProfileData()) }
        binding.saveButton.setOnSafeClickListener { listener?.onDataSaved(getProfileData()) }
    }

    /**
     * Observes the view model and fills the forms
     */
    override fun setupViews() {
        // One continueEnabled value drives both buttons, so they are always enabled or disabled
        // together.
        observe(data = viewModel.continueEnabled) { enabled ->
            binding.continueButton.isEnabled = enabled
            binding.saveButton.isEnabled = enabled
        }

        observe(data = viewModel.companyProfile) { companyData ->
            companyForm?.let { formCompanyData ->
                val binding = formCompanyData.binding
                binding.nameInput.setText(companyData.name)
                binding.nifInput.setText(companyData.nif)
                binding.contactPersonInput.setText(companyData.contactPerson)
                // The values are also copied into companyData because getProfileData reads
                // companyData, not the text inputs; contactPerson becomes personName.
                formCompanyData.companyData.value =
                    FormCompanyData.CompanyData(
                        name = companyData.name,
                        nif = companyData.nif,
                        personName = companyData.contactPerson
                    )
            }
        }
        observe(data = viewModel.addressProfile) { addressData ->
            addressForm?.let { formDirectionData ->
                formDirectionData.fillAddress(addressData)
            }
        }

        observe(data = viewModel.contactProfile) { contactData ->
            contactForm?.let { formContactData ->
                formContactData.fillContact(contactData)
            }
        }
    }

    /**
     * Adds the company, address and contact forms
     */
    override fun setupInitialState() {
        // Each form receives a Bundle of DataFilter flags, all true: NAME and NIF for the company
        // form, four flags for the address form and EMAIL for the contact form.
        with(FormCompanyData()) {
            arguments = Bundle().apply {
                putBoolean(FormCompanyData.DataFilter.NAME.type, true)
                putBoolean(FormCompanyData.DataFilter.NIF.type, true)
            }
            // The tag must match the one restoreState looks up. commit() is asynchronous, so the
            // child's views do not exist yet when the reference is stored below.
            this@CompanyFragment.childFragmentManager.beginTransaction()
                .add(R.id.f_company_data, this, "companyDataFragment")
                .commit()
            companyForm = this
        }
        with(FormDirectionData()) {
            arguments = Bundle().apply {
                putBoolean(FormDirectionData.DataFilter.DIRECTION.type, true)
                putBoolean(FormDirectionData.DataFilter.POSTALCODE.type, true)
                putBoolean(FormDirectionData.DataFilter.CITY.type, true)
                putBoolean(FormDirectionData.DataFilter.PROVINCE.type, true)
            }
            this@CompanyFragment.childFragmentManager.beginTransaction()
                .add(R.id.f_address_data, this, "addressDataFragment")
                .commit()
            addressForm = this
        }
        with(FormContactData()) {
            arguments = Bundle().apply {
                putBoolean(FormContactData.DataFilter.EMAIL.type, true)
            }
            this@CompanyFragment.childFragmentManager.beginTransaction()
                .add(R.id.f_contact_data, this, "contactDataFragment")
                .commit()
            contactForm = this
        }
    }

    /**
     * Restore state definition
     */
    override fun restoreState() {
        // The as? cast gives null when no fragment has the tag or it has another type, and the
        // other methods then skip that form.
        companyForm =
            childFragmentManager.findFragmentByTag("companyDataFragment") as? FormCompanyData
        addressForm =
            childFragmentManager.findFragmentByTag("addressDataFragment") as? FormDirectionData
        contactForm =
            childFragmentManager.findFragmentByTag("contactDataFragment") as? FormContactData
    }

    /**
     * Get profile information definition
     */
    override fun getProfileData(): ProfileDataModel {
        // company is null when companyData has no value. address and contact come from the forms
        // and are null if a form is null. The first constructor argument is always null.
        val company = companyForm?.companyData?.value?.let {
            Profile.Company(it.name, it.nif, it.personName)
        }
        val address = addressForm?.getAddress()
        val contact = contactForm?.getContact()

        return ProfileDataModel(null, company, address, contact)
    }

    /**
     * On create view definition
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned only here, so any code that touches it before onCreateView would
        // fail on the lateinit property.
        return inflater.inflate(R.layout.fragment_company, container, false).apply {
            binding = FragmentCompanyBinding.bind(this)
        }
    }

    /**
     * On view created definition
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the base class's handling each time the view is created, so the listener
        // learns that COMPANY is the active type.
        listener?.onTypeSelected(DataFormFragment.Type.COMPANY)
    }

    /**
     * Set loading visible definition
     */
    override fun setLoadingVisible(visible: Boolean) {
        // The same flag is passed to hide for the continue button and to show for the save button,
        // so the two always get opposite calls.
        ViewVisibilityUtils.hide(binding.continueButton, visible)
        ViewVisibilityUtils.show(binding.saveButton, visible)
    }

    /**
     * Release views definition
     */
    override fun releaseViews() {
    }

    /**
     * On destroy view definition
     */
    override fun onDestroyView() {
        // Only the base behaviour runs; binding keeps its old value until the next onCreateView.
        super.onDestroyView()
    }
}

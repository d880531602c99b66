/*
 * Manages a profile screen built from three child form fragments: personal data, address and
 * contact. The fragment fills these forms from the view model and sends their validation results
 * back to it. setupInitialState creates the children and adds them, with Bundle flags that choose
 * which fields each form shows. After recreation, restoreState finds the same children again by
 * tag. initListeners only observes children whose reference is already set, so it relies on one of
 * those two having run first. Each form's validated stream sets a flag and recomputes state; the
 * resulting continueEnabled value toggles both buttons, and either button sends the assembled
 * ProfileDataModel to the listener.
 */
package es.mellania.widget.presentation.shipment.directions.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import es.mellania.widget.R
import es.mellania.widget.presentation.shipment.directions.DataFormFragment
import es.mellania.widget.presentation.shipment.forms.FormContactData
import es.mellania.widget.presentation.shipment.forms.FormDirectionData
import es.mellania.widget.presentation.shipment.forms.FormPersonalData
import org.koin.android.ext.android.inject
import es.mellania.widget.presentation.observe
import es.mellania.widget.presentation.setSafeClickListener as onClick
import app.core.shared.base.databinding.FragmentParticularBinding
import app.ixlelio.configuration.DataFormViewModel
import app.core.shared.base.shipment.directions.ProfileDataForm
import app.ixlelio.configuration.ProfileDataModel
import app.core.shared.base.shipment.directions.particular.ParticularViewModel
import app.ui.common.base.view.visibility.hide
import app.ui.common.base.view.visibility.show

internal class ParticularFragment : DataFormFragment(), ProfileDataForm {

    /**
     * Koin resolves ParticularViewModel, but the property is typed as the DataFormViewModel the
     * base class expects.
     */
    override val viewModel: DataFormViewModel by inject<ParticularViewModel>()

    private lateinit var binding: FragmentParticularBinding

    /**
     * These stay null until setupInitialState or restoreState assigns them; every use goes through
     * a safe call, so a missing child is silently skipped.
     */
    private var personalFragment: FormPersonalData? = null
    private var addressFragment: FormDirectionData? = null
    private var contactFragment: FormContactData? = null

    /**
     * The names cross over: setupViews runs the view-model observers, and observeViewModel runs
     * the listener wiring.
     */
    override fun setupViews() = initViewModel()

    override fun observeViewModel() = initListeners()

    override fun initListeners() {
        personalFragment?.let { form ->
            observe(form.validated) { validated ->
                viewModel.validatedPersonal = validated
                // updateState runs after every flag change, so continueEnabled reflects all three
                // forms' latest validation results.
                viewModel.updateState()
            }
        }

        addressFragment?.let { form ->
            observe(form.validated) { validated ->
                viewModel.validatedAddress = validated
                viewModel.updateState()
            }
        }

        contactFragment?.let { form ->
            observe(form.validated) { validated ->
                viewModel.validatedContact = validated
                viewModel.updateState()
            }
        }

        // The continue and save buttons trigger the same action and report identical profile data.
        binding.continueButton.onClick {
            listener?.onDataSaved(getProfileData())
        }

        binding.saveButton.onClick {
            listener?.onDataSaved(getProfileData())
        }

    }

    override fun initViewModel() {
        // One flag drives both buttons, so neither can be pressed while any form is invalid.
        observe(viewModel.continueEnabled) { enabled ->
            binding.continueButton.isEnabled = enabled
            binding.saveButton.isEnabled = enabled
        }

        // Profile data arriving before the children exist is dropped by the safe call.
        observe(viewModel.personalProfile) { data ->
            personalFragment?.fillForm(data)
        }

        observe(viewModel.addressProfile) { data ->
            addressFragment?.fillAddress(data)
        }

        observe(viewModel.contactProfile) { data ->
            contactFragment?.showContact(data)
        }
    }

    override fun setupInitialState() {

        // Launch personal information fragment.
        val personalDataFragment = FormPersonalData()
        // Each key is a DataFilter type set to true; here only the name and first surname fields
        // are requested.
        val defaultParam = Bundle().apply {
            putBoolean(FormPersonalData.DataFilter.NAME.type, true)
            putBoolean(FormPersonalData.DataFilter.SURNAME1.type, true)
        }
        personalDataFragment.arguments = defaultParam

        // The commit is asynchronous, so the instance is kept directly instead of being looked up
        // by tag right away.
        childFragmentManager.commit {
            add(R.id.f_personal_data, personalDataFragment, PERSONAL_FG_TAG)
        }
        personalFragment = personalDataFragment


        // Launch address information fragment.
        val addressDataFragment = FormDirectionData()
        // The address form shows direction, postal code, city and province.
        val param = Bundle().apply {
            putBoolean(FormDirectionData.DataFilter.DIRECTION.type, true)
            putBoolean(FormDirectionData.DataFilter.POSTALCODE.type, true)
            putBoolean(FormDirectionData.DataFilter.CITY.type, true)
            putBoolean(FormDirectionData.DataFilter.PROVINCE.type, true)
        }
        addressDataFragment.arguments = param

        childFragmentManager.commit {
            add(R.id.f_address_data, addressDataFragment, ADDRESS_FG_TAG)
        }
        addressFragment = addressDataFragment


        // Launch contact information fragment.
        val contactDataFragment = FormContactData().apply {
            // Only the email field is requested for contact data.
            arguments = Bundle().apply {
                putBoolean(FormContactData.DataFilter.EMAIL.type, true)
            }
        }
        childFragmentManager.commit {
            add(R.id.f_contact_data, contactDataFragment, CONTACT_FG_TAG)
        }
        contactFragment = contactDataFragment
    }

    override fun restoreState() {
        // as? yields null when no fragment has the tag or it has another type, leaving that form's
        // observers unregistered.
        personalFragment = childFragmentManager.findFragmentByTag(PERSONAL_FG_TAG) as? FormPersonalData
        addressFragment = childFragmentManager.findFragmentByTag(ADDRESS_FG_TAG) as? FormDirectionData
        contactFragment = childFragmentManager.findFragmentByTag(CONTACT_FG_TAG) as? FormContactData

    }

    override fun getProfileData(): ProfileDataModel {
        return ProfileDataModel(
            personalFragment?.currentUser,
            null,
            addressFragment?.address,
            contactFragment?.getProfile(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return FragmentParticularBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener hears the type again on every view creation, including after recreation.
        listener?.onTypeSelected(DataFormFragment.Type.PARTICULAR)
    }

    override fun setLoadingVisible(edit: Boolean) {
        binding.continueButton.hide(edit)
        binding.saveButton.show(edit)
    }

    override fun releaseViews() {
    }

    companion object {
        // Tags used to find the child form fragments again after recreation
        private const val PERSONAL_FG_TAG = "personalDataFragment"
        private const val ADDRESS_FG_TAG = "addressDataFragment"
        private const val CONTACT_FG_TAG = "contactDataFragment"
    }
}

/*
 * Runs the home-delivery address step of the simple shipment flow. The delegate holds the shared
 * state: the binding, up to three child forms (personal, direction, contact), a map of validation
 * flags and three callbacks. onCreateView must store the binding before onViewCreated reads it.
 * onViewCreated then attaches or reuses the child forms and merges their validity into the map
 * that enables the buttons. It also installs the callbacks: back asks for confirmation when an
 * edited address changed, and continue writes the address into the view model's shipment data and
 * picks the next screen.
 */
package es.mellania.widget.presentation.shipment.zalvivia.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs
import app.ui.zalvivia.address.SimpleShptAddressFragmentArgs
import app.ui.zalvivia.address.SimpleShptAddressViewModel

import es.mellania.widget.R
import es.mellania.widget.common.ModelExtensionKt.different
import es.mellania.widget.domain.Profile
import es.mellania.widget.domain.model.ReceiverType
import es.mellania.widget.domain.model.ShipmentDeliveryAddressType
import app.ui.binding.ProgressButtonsFooterBinding as FragmentShipmentUserFormBinding
import es.mellania.widget.presentation.hideKeyboard
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.observeLiveData
import es.mellania.widget.presentation.setSafeClickListener
import es.mellania.widget.presentation.shipment.directions.ShipmentUserDelegate
import app.ixlelio.configuration.UserConfiguration
import es.mellania.widget.presentation.shipment.forms.FormContactData
import es.mellania.widget.presentation.shipment.forms.FormDirectionData
import es.mellania.widget.presentation.shipment.forms.FormPersonalData
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import app.appointment.date.SafeClickListener
import app.ui.common.base.view.visibility.hide
import app.ui.common.base.view.visibility.show

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Every sub-form, listener and callback used below is reached through this delegate, so all
 * methods of the fragment share its state.
 */
class SimpleShptAddressFragment(

    private val userFragment: ShipmentUserDelegate = ShipmentUserDelegate(
        configuration = UserConfiguration(
            null, UserConfiguration.DirectionConfig(true, true, true, true, true), null, 5
        )
    )
) : SimpleShptBaseFragment(),
    GenericExitEditDialog.ExitEditListener {

    private val args: SimpleShptAddressFragmentArgs by navArgs()
    /**
     * Koin builds the view model with the edit and resetAddress navigation arguments. Because both
     * properties are lazy, args is only read on first access, after the arguments are attached.
     */
    private val viewModel: SimpleShptAddressViewModel by viewModel { parametersOf(args.edit, args.resetAddress) }

    /**
     * A section that is not shown contributes null, so the back callback sees only what the
     * visible forms hold.
     */
    override fun handleBack() {
        val delegate = userFragment
        val data = if (delegate.configuration.personal.showView) delegate.receiverPersonalData.getCurrentUser() else null
        val address = if (delegate.configuration.direction.showView) delegate.receiverDirectionData.collectAddress() else null
        val contact = if (delegate.configuration.contact.showView) delegate.receiverContactData.getContact() else null
        delegate.goBackCallback(data, address, contact)
    }

    // Hands the data of the visible forms to the continue callback
    private fun updateReceiver() {
        val delegate = userFragment
        val data = if (delegate.configuration.personal.showView) delegate.receiverPersonalData.getCurrentUser() else null
        val address = if (delegate.configuration.direction.showView) delegate.receiverDirectionData.collectAddress() else null
        val contact = if (delegate.configuration.contact.showView) delegate.receiverContactData.getContact() else null
        // The callback installed in onViewCreated reads only the address argument and ignores the
        // other two.
        delegate.updateReceiverCallback(data, address, contact)
    }

    /**
     * Cancelling the exit-edit dialog leaves without saving the changed address.
     */
    override fun exitEditCancel() {
        viewModel.navigateToNavHost()
    }

    /**
     * Confirming goes through the same save path as the buttons, so the edited address is stored
     * before navigating.
     */
    override fun onExitEditConfirm() {
        updateReceiver()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentShipmentUserFormBinding.inflate(inflater, container, false)
        // onViewCreated and the callbacks read the binding from the delegate, so it must be set
        // here first.
        userFragment.binding = binding

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Fires on every resume, including when the user returns from a later step.
        viewModel.trackEvent("envio sencillo domicilio")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard(view)

        val delegate = userFragment
        // The child forms are managed by this fragment's childFragmentManager, reached through
        // this reference.
        delegate.fragment = this

        val toolbar = delegate.binding.toolbar
        toolbar.setBackListener(SafeClickListener { handleBack() })
        // The back visibility and right action set here are overridden further down by
        // setBackVisible(true) and setRightActionVisible(false).
        if (delegate.showProgress) {
            toolbar.setProgress(40)
        } else {
            toolbar.setBackVisible(true)
        }
        if (delegate.showRightAction) {
            toolbar.setRightActionListener(SafeClickListener { delegate.cancelCallback() })
        } else {
            toolbar.setRightActionText("")
        }

        if (delegate.configuration.personal.showView) {
            // After recreation the child fragment manager restores forms on its own. Reusing them
            // avoids adding a second form into the same container. The filter bundle only applies
            // to a newly created form.
            val existingPersonal = delegate.fragment.childFragmentManager.findFragmentById(R.id.receiver_personal_data) as? FormPersonalData
            if (existingPersonal != null) {
                delegate.receiverPersonalData = existingPersonal
            } else {
            val personalData = FormPersonalData()
            delegate.personalFilterBundle?.let { personalData.arguments = it }
            delegate.receiverPersonalData = personalData
            delegate.fragment.childFragmentManager.beginTransaction()
                .add(R.id.receiver_personal_data, delegate.receiverPersonalData)
                .commit()
            }
        }

        if (delegate.configuration.direction.showView) {
            // Same reuse-or-create rule as the personal form, for the address form.
            val existingDirection = delegate.fragment.childFragmentManager.findFragmentById(R.id.receiver_direction_data) as? FormDirectionData
            if (existingDirection != null) {
                delegate.receiverDirectionData = existingDirection
            } else {
            val directionData = FormDirectionData()
            delegate.directionFilterBundle?.let { directionData.arguments = it }
            delegate.receiverDirectionData = directionData
            delegate.fragment.childFragmentManager.beginTransaction()
                .add(R.id.receiver_direction_data, delegate.receiverDirectionData)
                .commit()
            }
        }

        if (delegate.configuration.contact.showView) {
            // Same reuse-or-create rule, for the contact form.
            val existingContact = delegate.fragment.childFragmentManager.findFragmentById(R.id.receiver_contact_data) as? FormContactData
            if (existingContact != null) {
                delegate.receiverContactData = existingContact
            } else {
            val contactData = FormContactData()
            delegate.contactFilterBundle?.let { contactData.arguments = it }
            delegate.receiverContactData = contactData
            delegate.fragment.childFragmentManager.beginTransaction()
                .add(R.id.receiver_contact_data, delegate.receiverContactData)
                .commit()
            }
        }

        // Both buttons start disabled and are enabled only by the validation observer below.
        val saveButton = delegate.binding.saveButton
        saveButton.show(false)
        saveButton.isEnabled = false
        saveButton.setSafeClickListener { updateReceiver() }

        val continueButton = delegate.binding.continueButton
        continueButton.hide(false)
        continueButton.isEnabled = false
        continueButton.setSafeClickListener { updateReceiver() }

        if (delegate.configuration.personal.showView) {
            // MediatorLiveData rejects adding the same source again with a different observer.
            // Removing it first lets a recreated view register its new lambda. Each emission
            // replaces only its own key in the map.
            delegate.validationResults.removeSource(delegate.receiverPersonalData.validated)
            delegate.validationResults.addSource(delegate.receiverPersonalData.validated) { valid ->
                delegate.validationResults.value = delegate.validationResults.value.orEmpty() + ("PERSONAL" to valid)
            }
        }

        if (delegate.configuration.direction.showView) {
            // Same re-registration for the address form's validation, stored under the DIRECTION
            // key.
            delegate.validationResults.removeSource(delegate.receiverDirectionData.directionValidation)
            delegate.validationResults.addSource(delegate.receiverDirectionData.directionValidation) { valid ->
                delegate.validationResults.value = delegate.validationResults.value.orEmpty() + ("DIRECTION" to valid)
            }
        }

        if (delegate.configuration.contact.showView) {
            // Same re-registration for the contact form's validation, stored under the CONTACT
            // key.
            delegate.validationResults.removeSource(delegate.receiverContactData.validated)
            delegate.validationResults.addSource(delegate.receiverContactData.validated) { valid ->
                delegate.validationResults.value = delegate.validationResults.value.orEmpty() + ("CONTACT" to valid)
            }
        }

        // All flags must be true to enable the buttons. For example, {PERSONAL=true,
        // DIRECTION=false, CONTACT=true} leaves both buttons disabled.
        observeLiveData(delegate.fragment, delegate.validationResults) { results ->
            val valid = results.values.all { it }
            delegate.binding.saveButton.isEnabled = valid
            delegate.binding.continueButton.isEnabled = valid
        }

        // Sections that are not shown count as already valid
        delegate.validationResults.value =
            mapOf(
                "PERSONAL" to !delegate.configuration.personal.showView,
                "DIRECTION" to !delegate.configuration.direction.showView,
                "CONTACT" to !delegate.configuration.contact.showView
            )

        // Cancel abandons the whole shipment through the coordinator, not just this step.
        userFragment.cancelCallback = { viewModel.shipmentCoordinator.cancel() }

        // Outside edit mode, back always navigates. In edit mode, only the address is compared
        // with the stored receiver; personal and contact data are ignored.
        userFragment.goBackCallback = { data: Profile.Data?, address: Profile.Address?, contact: Profile.Contact? ->
            val viewModel = viewModel
            val onBack = {
                viewModel.navigateToNavHost()
            }
            if (viewModel.edit) {
                val oldReceiver = viewModel.shipmentData?.receiver?.data

                if (different(oldReceiver?.directionData, address)) {
                    // Navigation is left to the dialog's listener methods above.
                    viewModel.appDialogCoordinator.showExitEditDialog()
                } else {
                    onBack()
                }
            } else {
                onBack()
            }
        }

        // A null address leaves the shipment data untouched, but navigation still happens.
        userFragment.updateReceiverCallback = { _, address: Profile.Address?, _ ->
            val viewModel = viewModel
            if (address != null) {
                viewModel.addressData.value = address
                viewModel.shipmentData?.receiver?.type = ReceiverType.ADDRESS
                viewModel.shipmentData?.receiver?.data?.directionData = address
            }
            if (viewModel.shipmentData?.sender?.deliveryAddress?.type == ShipmentDeliveryAddressType.CITYPAQ) {
                viewModel.simpleShptCoordinator.goFromAddressToSummary(viewModel.edit)
            } else {
                if (viewModel.edit) {
                    viewModel.simpleShptCoordinator.goFromAddressToSummary(viewModel.edit)
                } else {
                    viewModel.simpleShptCoordinator.simpleShptNavigator.goFromAddressToExtras()
                }
            }
        }

        // The title is set only while the fragment is attached to a context.
        context?.let {
            val sourceDescription = it.getString(R.string.home_delivery)
            userFragment.binding.toolbar.setTitle(sourceDescription)
        }
        userFragment.binding.toolbar.setBackVisible(true)
        userFragment.binding.toolbar.setRightActionVisible(false)
        userFragment.binding.toolbar.resetState()
        // In edit mode the save button is shown and continue is hidden.
        if (args.edit) {
            userFragment.binding.saveButton.show(true)
            userFragment.binding.continueButton.hide(true)
        }

        // Whenever addressData emits, including the assignment made on continue, the personal and
        // contact forms are reset to empty objects and the address form is refilled with the
        // emitted address.
        observeLiveData(this, viewModel.addressData) { data: Profile.Address ->
            val formsDelegate = userFragment
            if (formsDelegate.configuration.personal.showView) {
                formsDelegate.receiverPersonalData.setUser(Profile.Data())
            }
            if (formsDelegate.configuration.direction.showView) {
                formsDelegate.receiverDirectionData.fillAddress(data)
            }
            if (formsDelegate.configuration.contact.showView) {
                formsDelegate.receiverContactData.showContact(Profile.Contact())
            }
        }
    }

    override fun onDestroyCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Hosts the sender step of the office shipment form. View building and form handling are handed to
 * a ShipmentSenderDelegate, whose callbacks feed two view models: the shared officeFormViewModel
 * from the base class and a sender-specific one. onCreateView gets the view from the delegate.
 * onViewCreated then sets edit mode, registers the delegate actions, observes shipment data to
 * refill the forms and loads the user. Backward navigation always goes through
 * coordinator.prevState().
 */
package es.mellania.widget.presentation.shipment.officeForm.directions.sender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import es.mellania.widget.domain.model.ShipmentUserData
import app.ui.helpers.invokeWithListener as onNext
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.shipment.directions.ShipmentSenderDelegate
import es.mellania.widget.presentation.shipment.officeForm.OfficeFormBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.mobile.core.ui.services.office.form.sender.SenderFormViewModel as OfficeFormSenderViewModel
import es.mellania.widget.presentation.shipment.officeForm.loadUser

/**
 * The only constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor, which the framework needs to recreate the fragment.
 */
class OfficeFormSenderFragment(
    private val shipmentSenderFragment: ShipmentSenderDelegate = ShipmentSenderDelegate()
) : OfficeFormBaseFragment(), GenericExitEditDialog.ExitEditListener {

    private val viewModel: OfficeFormSenderViewModel by viewModel()
    private val args by navArgs<OfficeFormSenderArgs>()

    /**
     * Resetting the form is done entirely by the delegate's back-press handling.
     */
    override fun resetForm() {
        shipmentSenderFragment.handleBackPressed()
    }

    override fun exitEditCancel() {
        // The callback handed to cancelEdit steps the coordinator back.
        viewModel.cancelEdit {
            officeFormViewModel.coordinator.prevState()
        }
    }

    override fun onExitEditConfirm() {
        viewModel.restorePreviousValues()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return shipmentSenderFragment.createView(inflater, container)
    }

    override fun onResume() {
        super.onResume()
        officeFormViewModel.trackScreen("envio formulario remitente")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The edit flag comes from the navigation arguments and is passed to saveSender again in
        // the exit-edit flow.
        shipmentSenderFragment.isEditing = args.editMode

        shipmentSenderFragment.hideKeyboard(view)

        shipmentSenderFragment.initView(this)
        shipmentSenderFragment.apply {
            setStartShipmentAction {
                officeFormViewModel.loadUser()
            }
            setRestartShipmentAction {
                officeFormViewModel.restartShipment()
            }
            setGoBackAction {
                officeFormViewModel.coordinator.prevState()
            }
            setUpdateSenderAction { personalData, directionData, contactData ->
                "e519f5d58bc02b821849b2fbb29187ef".onNext(analytics)
                officeFormViewModel.setSender(
                    ShipmentUserData(
                        personalData = personalData,
                        directionData = directionData,
                        privacyData = contactData
                    )
                )
            }
            // Leaving edit mode saves the three data parts through the sender view model, then
            // steps back.
            onExitEditFlow = { data, address, contact ->
                viewModel.saveSender(args.editMode, data, address, contact) {
                    officeFormViewModel.coordinator.prevState()
                }
            }
        }

        // A null value or missing senderData is ignored. Each non-null emission refills the forms
        // and pushes the same three parts to the sender view model.
        officeFormViewModel.shipmentData.observe(viewLifecycleOwner) { data ->
            data?.senderData?.let {
                shipmentSenderFragment.fillForms(
                    it.personalData,
                    it.directionData,
                    it.privacyData
                )
                viewModel.sendSenderData(
                    it.personalData,
                    it.directionData,
                    it.privacyData
                )
            }
        }

        // Called once the observer is registered. The start-shipment action calls it again.
        officeFormViewModel.loadUser()
    }
}

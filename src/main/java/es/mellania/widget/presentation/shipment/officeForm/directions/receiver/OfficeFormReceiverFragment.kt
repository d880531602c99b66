/*
 * Shows the office form's receiver step through ShipmentReceiverDelegate, which builds and runs
 * the view. The fragment links the delegate to two view models: the shared office form one and a
 * ReceiverFormViewModel of its own. Changes made in the delegate go into the form as a
 * ShipmentUserData. When the form's receiver data changes, both the delegate and the
 * ReceiverFormViewModel are given it. The edit-exit dialog's callbacks either cancel the edit and
 * go back, or restore the previous values.
 */
package es.mellania.widget.presentation.shipment.officeForm.directions.receiver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.mobile.core.ui.services.office.form.receiver.ReceiverFormViewModel
import es.mellania.widget.domain.model.ShipmentUserData
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.shipment.directions.ShipmentReceiverDelegate
import es.mellania.widget.presentation.shipment.officeForm.OfficeFormBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The office form's receiver: on to the summary, or back to it after an edit.
 */
class OfficeFormReceiverFragment(
    private val receiverDelegate: ShipmentReceiverDelegate = ShipmentReceiverDelegate()
) : OfficeFormBaseFragment(), GenericExitEditDialog.ExitEditListener {

    /**
     * This view model belongs to this fragment; it is not the office form's shared one.
     */
    private val viewModel: ReceiverFormViewModel by viewModel()

    /**
     * Resetting the form at this step is whatever the delegate does on back.
     */
    override fun resetForm() = receiverDelegate.onBackPressed()

    /**
     * Going back is handed to cancelEdit as the action for it to run.
     */
    override fun exitEditCancel() = viewModel.cancelEdit { officeFormViewModel.back() }

    override fun onExitEditConfirm() = viewModel.restorePreviousValues()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        receiverDelegate.createView(inflater, container)

    override fun onResume() {
        super.onResume()
        officeFormViewModel.trackScreen("envio formulario destinatario")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        receiverDelegate.dismissKeyboard(view)
        // initView needs the created view. The callbacks below are set after it.
        receiverDelegate.initView(this)
        receiverDelegate.setOnGoBack { officeFormViewModel.back() }
        receiverDelegate.setOnRestart { officeFormViewModel.restartShipment() }
        receiverDelegate.setOnUpdateReceiver { data, address, contact ->
            officeFormViewModel.setReceiver(ShipmentUserData(data, directionData = address, privacyData = contact))
        }
        // editMode is false when the argument is missing. Going back is passed as the action to
        // run once the data is saved.
        receiverDelegate.exitEditFlow = { data, address, contact ->
            viewModel.saveSender(arguments?.getBoolean("editMode") == true, data, address, contact) { officeFormViewModel.back() }
        }
        // A null form or a form without receiver data changes nothing.
        officeFormViewModel.shipmentData.observe(viewLifecycleOwner, Observer { form ->
            form?.receiverData?.let {
                // The delegate and the view model both get the same three parts, so the screen and
                // the edit state start from the same values.
                receiverDelegate.updateReceiver(it.personalData, it.directionData, it.privacyData)
                viewModel.sendSenderData(it.personalData, it.directionData, it.privacyData)
            }
        })
    }
}

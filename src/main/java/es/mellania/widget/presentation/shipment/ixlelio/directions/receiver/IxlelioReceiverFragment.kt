/*
 * Lets the user fill in the burofax's receiver. ShipmentReceiverDelegate owns the form's view, and
 * this fragment only wires the delegate's callbacks. The delegate's update callback writes the
 * receiver into the shared shipment data held by ixlelioViewModel. It then either moves on to the
 * extras step or goes back, depending on the coordinator's state. Each value of that shipment data
 * refills the delegate's form and is passed to ReceiverViewModel, which the exit-edit dialog's
 * confirm and cancel callbacks also reach.
 */
package es.mellania.widget.presentation.shipment.ixlelio.directions.receiver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.mellania.widget.domain.model.ShipmentUserData
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.navigation.coordinator.IxlelioState
import es.mellania.widget.presentation.nextState
import es.mellania.widget.presentation.observe
import es.mellania.widget.presentation.shipment.burofax.IxlelioBaseFragment
import es.mellania.widget.presentation.shipment.directions.ShipmentReceiverDelegate
import ixlelio.receiver.args.IxlelioReceiverFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Ixlelio step used to register the receiver data: on to the PDF, or back to the summary after an
 * edit.
 */
class IxlelioReceiverFragment(
    private val receiverDelegate: ShipmentReceiverDelegate = ShipmentReceiverDelegate()
) : IxlelioBaseFragment(), GenericExitEditDialog.ExitEditListener {

    /**
     * ReceiverViewModel overrides store, so confirming the exit-edit dialog writes receiverData
     * rather than senderData.
     */
    private val viewModel: ReceiverViewModel by viewModel()

    /**
     * Read lazily on first use, when the exit dialog is asked for; an absent arguments Bundle is
     * read as an empty one.
     */
    private val args by lazy { IxlelioReceiverFragmentArgs.fromBundle(arguments ?: Bundle()) }

    override fun clearViewModelState() = receiverDelegate.onBackPressed()

    override fun exitEditCancel() = viewModel.setCancelAction { ixlelioViewModel.ixlelioCoordinator.goBack() }

    override fun onExitEditConfirm() = viewModel.ifSenderUserStoreChanges()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        receiverDelegate.createView(inflater, container)

    override fun onResume() {
        super.onResume()
        ixlelioViewModel.logScreen("envio ixlelio destinatario")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        receiverDelegate.dismissKeyboard(view)
        receiverDelegate.initView(this)
        val coordinator = ixlelioViewModel.ixlelioCoordinator
        receiverDelegate.setOnGoBack { coordinator.goBack() }
        receiverDelegate.setOnRestart { ixlelioViewModel.restartShipment() }
        // Runs with the form's three parts; if the shared shipment data is null, nothing is stored
        // and no navigation happens.
        receiverDelegate.setOnUpdateReceiver { data, address, contact ->
            ixlelioViewModel.shipmentData.value?.let { shipmentData ->
                shipmentData.receiverData = ShipmentUserData(data, directionData = address, privacyData = contact)
                // On to the PDF, or back to the summary that asked for the edit.
                if (coordinator.state == IxlelioState.RECEIVER) {
                    coordinator.navigator.goToExtras(false, false)
                    // Advanced by nextState only after the navigation call, so later screens see
                    // the step past RECEIVER.
                    coordinator.state = coordinator.state.nextState()
                } else coordinator.goBack()
            }
        }
        receiverDelegate.exitEditFlow = { data, address, contact ->
            viewModel.showExitDialog(args.editMode, data, address, contact) { coordinator.goBack() }
        }
        // Fires on each new shipment data value; the receiver's three parts refill the form and go
        // to loadSender, which hands them to the base form model's remember.
        observe(ixlelioViewModel.shipmentData) { shipmentData ->
            shipmentData?.receiverData?.let {
                receiverDelegate.updateReceiver(it.personalData, it.directionData, it.privacyData)
                viewModel.loadSender(it.personalData, it.directionData, it.privacyData)
            }
        }
    }
}

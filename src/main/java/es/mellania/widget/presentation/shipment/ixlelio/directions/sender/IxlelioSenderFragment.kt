/*
 * Screen of the Ixlelio shipment flow that collects sender data, handing layout, form filling and
 * input handling to ShipmentSenderDelegate. The fragment wires the delegate's callbacks to the
 * shared ixlelioViewModel and its coordinator, and uses its own SenderViewModel for the exit
 * dialogs. In onViewCreated it sets the edit flag from the navigation argument before initView,
 * registers the actions, then observes shipmentData so that arriving sender data refills the
 * forms. Saving stores the sender on the shared shipment and, depending on coordinator state,
 * moves on to the receiver step or goes back.
 */
package es.mellania.widget.presentation.shipment.ixlelio.directions.sender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.helpers.invokeWithListener
import es.mellania.widget.R
import es.mellania.widget.domain.model.ShipmentUserData
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.nextState
import es.mellania.widget.presentation.observe
import es.mellania.widget.presentation.shipment.burofax.IxlelioBaseFragment
import es.mellania.widget.presentation.shipment.directions.ShipmentSenderDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixlelio.sender.args.IxlelioSenderFragmentArgs

/**
 * Ixlelio step used to register the sender data.
 */
internal class IxlelioSenderFragment(
    private val shipmentSenderFragment : ShipmentSenderDelegate = ShipmentSenderDelegate()
) : IxlelioBaseFragment(), GenericExitEditDialog.ExitEditListener {

    /**
     * Screen-local view model, separate from the shared ixlelioViewModel that the base class
     * provides; it receives the displayed sender and drives the exit dialogs.
     */
    private val viewModel: SenderViewModel by viewModel()

    /* Safety args */
    private val args: IxlelioSenderFragmentArgs by navArgs()

    /**
     * Back handling resets state through the delegate, not through either view model.
     */
    override fun clearViewModelState() {
        shipmentSenderFragment.handleBackPressed()
    }

    /**
     * Concrete action to execute when user cancel edition
     *
     */
    override fun exitEditCancel() {
        // Cancelling hands the view model a callback that moves the coordinator back one step.
        viewModel.setCancelAction {
            ixlelioViewModel.ixlelioCoordinator.goBack()
        }
    }

    /**
     * Concrete action to execute when user confirm edition
     *
     */
    override fun onExitEditConfirm(): Unit= viewModel::ifSenderUserStoreChanges.invoke()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The delegate builds the whole view; the fragment inflates nothing of its own.
        return shipmentSenderFragment.createView(inflater, container)
    }

    override fun onResume() {
        super.onResume()
        ixlelioViewModel.logScreen("envio ixlelio remitente")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // editMode comes from the navigation arguments and reaches the delegate before initView
        // runs.
        shipmentSenderFragment.isEditing = args.editMode
        shipmentSenderFragment.hideKeyboard(view)
        shipmentSenderFragment.initView(this)
        shipmentSenderFragment.setStartShipmentAction{
            ixlelioViewModel.loadUser()
        }
        shipmentSenderFragment.setRestartShipmentAction {
            ixlelioViewModel.restartShipment()
        }
        shipmentSenderFragment.setGoBackAction{ ixlelioViewModel.ixlelioCoordinator.goBack() }
        // On save, the three form sections are merged into one ShipmentUserData. If shipmentData
        // holds null, the save is dropped without navigating.
        shipmentSenderFragment.setUpdateSenderAction{ personalData, directionData, contactData ->
            analytics?.invokeWithListener(
                "9948f19ba2e80da644f51a78e2a525ff"
            )
            val senderData = ShipmentUserData(
                personalData = personalData,
                directionData = directionData,
                privacyData = contactData
            )
            ixlelioViewModel.shipmentData.value?.let { shipmentData ->
                shipmentData.senderData = senderData
                val coordinator = ixlelioViewModel.ixlelioCoordinator
                /* Move the flow forward from the sender step, or go back from step 4 */
                when (coordinator.state.ordinal) {
                    0 -> {
                        // If the navigator has no current fragment, navigation is skipped, but the
                        // state still advances.
                        coordinator.navigator.currentFragment()?.let { fragment ->
                            fragment.findNavController().navigate(
                                R.id.action_to_ixlelioReceiverFragment,
                                Bundle().apply { putBoolean("editMode", false) }
                            )
                        }
                        coordinator.state = coordinator.state.nextState()
                    }
                    // With any ordinal other than 0 or 4, the sender is stored and the flow stays
                    // where it is.
                    4 -> coordinator.goBack()
                }
            }
        }

        // Leaving with unsaved input logs the popup screen and passes the edit flag and current
        // form contents to the dialog; confirming goes back.
        shipmentSenderFragment.onExitEditFlow = { data, address, contact ->
            ixlelioViewModel.logScreen("pop up salir sin guardar")
            viewModel.showExitDialog(isTrustedSenderEdit = args.editMode, data, address, contact) {
                ixlelioViewModel.ixlelioCoordinator.goBack()
            }
        }

        /* Observe view model data changes */
        observe(ixlelioViewModel.shipmentData){ it?.let {
            // A null shipment or null sender leaves the forms untouched. Otherwise the same three
            // sections fill the forms and the local view model.
            it.senderData?.let { senderData ->
                shipmentSenderFragment.fillForms(
                    senderData.personalData,
                    senderData.directionData,
                    senderData.privacyData)
                viewModel.loadSender(
                    senderData.personalData,
                    senderData.directionData,
                    senderData.privacyData
                )
            }
        }}

        // Runs after the observer is registered, so the loaded user is rendered through it.
        ixlelioViewModel.loadUser()
    }
}

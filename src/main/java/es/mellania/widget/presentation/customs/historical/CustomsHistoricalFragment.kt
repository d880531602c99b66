/*
 * Lists the user's customs procedures from CustomsHistoricalViewModel and routes each row's three
 * actions. Opening a procedure restarts the customs data scope with that shipment before
 * navigating. Clearing and renaming first store the shipment as the view model's selected one,
 * which the confirmation actions and the alias answer then act on. Clearing one or all goes
 * through a yes/no dialog built by confirm, and the alias dialog answers through this fragment's
 * GenericInputDialog.Listener methods. Each update of the procedures list refreshes the adapter,
 * the empty text and whether clear-all shows.
 */
package es.mellania.widget.presentation.customs.historical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.appointment.date.SafeClickListener
import app.customs.historical.CustomsHistoricalAdapter
import app.customs.historical.CustomsHistoricalViewModel
import app.result.Result2
import es.mellania.widget.R
import es.mellania.widget.presentation.customs.CustomsDataScope
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.modals.GenericInputDialog
import kotlinx.coroutines.launch
import m.a.a.b.dialog.GenericDialogModel
import m.a.a.b.navigation.AliasDialogNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's customs procedures: each opens what was done; one can be given an alias or cleared,
 * or all of them cleared, after asking.
 */
class CustomsHistoricalFragment : Fragment(), GenericInputDialog.Listener {

    private val viewModel: CustomsHistoricalViewModel by viewModel()
    private val aliasDialogNavigator: AliasDialogNavigator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customs_historical, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ShipmentToolbar>(R.id.toolbar_customs_historical).apply {
            setTitle(getString(R.string.customs_selection_historical))
            showProgress(false)
            setOnBackClickListener(SafeClickListener { findNavController().navigateUp() })
            setRightActionText(getString(R.string.customs_historical_clear_all))
            setRightActionListener(SafeClickListener {
                // Clear-all is asked first; accept and cancel are separate actions, each given
                // only the view model.
                confirm(R.string.customs_historical_clear_all_question, ViewCreatedAcceptAllAction(viewModel), ViewCreatedCancelAllAction(viewModel))
            })
        }
        val list = view.findViewById<RecyclerView>(R.id.rv_customs_historical)
        val empty = view.findViewById<View>(R.id.tv_customs_historical_empty)
        val adapter = CustomsHistoricalAdapter(
            { shipment ->
                CustomsDataScope.start(shipment)
                // The data scope is restarted first so the carried-out screen reads this shipment
                // from it; the bundle flag is passed to that screen under "showStateButton".
                findNavController().navigate(R.id.action_customsHistoricalFragment_to_customsProcedureCarriedOutFragment, bundleOf("showStateButton" to true))
            },
            { shipment ->
                viewModel.selectedCustomsShipment = shipment
                // The shipment is stored before the dialog opens, because the accept action is
                // given only the view model and can reach the shipment only through its selection.
                confirm(R.string.customs_historical_clear_question, ViewCreatedAcceptOneAction(viewModel), ViewCreatedCancelOneAction(viewModel))
            },
            { shipment ->
                viewModel.selectedCustomsShipment = shipment
                // A procedure without an alias opens the dialog with empty text.
                val alias = shipment.shipmentData?.alias.orEmpty()
                // The typed alias comes back through onInputAccepted, whose action gets only the
                // view model and the text, so it relies on the selection set just above.
                aliasDialogNavigator.showAliasDialog(requireContext(), childFragmentManager, getString(R.string.customs_historical_alias_title), alias)
            }
        )
        list.adapter = adapter
        viewModel.procedures.observe(viewLifecycleOwner, Observer { state ->
            val shipments = (state as? Result2.Success)?.data.orEmpty()
            adapter.submitList(shipments)
            empty.isVisible = shipments.isEmpty()
            view.findViewById<ShipmentToolbar>(R.id.toolbar_customs_historical).setRightActionVisible(shipments.isNotEmpty())
        })
    }

    private fun confirm(question: Int, onAccept: () -> Unit, onCancel: () -> Unit) {
        GenericDialog.newInstance(
            GenericDialogModel(title = getString(question), acceptText = getString(R.string.yes), cancelText = getString(R.string.no)),
            onAccept, onCancel
        ).show(childFragmentManager, "GenericDialog")
    }

    override fun onInputAccepted(text: String) {
        // The alias update runs in the view model's coroutine scope rather than in a scope tied to
        // this fragment.
        viewModel.scope.launch { EditAliasDialogPressedAction(viewModel, text)() }
    }

    /**
     * Cancelling the alias dialog changes nothing; the selected shipment stays set until the next
     * row action replaces it.
     */
    override fun onInputCancelled() {}

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("aduanas historico")
    }
}

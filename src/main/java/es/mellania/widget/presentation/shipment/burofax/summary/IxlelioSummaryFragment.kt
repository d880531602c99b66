/*
 * Prepares the burofax summary each time its view is created. It marks the coordinator state
 * SUMMARY, sets up the toolbar, makes the sender and receiver cards editable and wires the
 * continue button. It then observes the shipment data, the payment result and back presses. The
 * cancel, receiver edit and continue handlers are separate classes given the navigation arguments,
 * the binding and this fragment, and every click goes through SafeClickListener.
 */
package es.mellania.widget.presentation.shipment.burofax.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.appointment.date.SafeClickListener
import app.common.result.Result2
import app.ixlelio.summary.args.IxlelioSummaryFragmentArgs
import es.mellania.widget.R
import es.mellania.widget.presentation.navigation.coordinator.IxlelioState
import es.mellania.widget.presentation.shipment.burofax.IxlelioBaseFragment
import es.mellania.widget.presentation.shipment.ixlelio.extras.ShipmentExtrasViewModel
import mobile.app.android.base.databinding.BurofaxSummaryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The burofax before it is sent: its PDF, sender and receiver (each edited from here). Going on
 * sends it and leads to its payment; a payment declined comes back here.
 */
class IxlelioSummaryFragment : IxlelioBaseFragment() {

    /** The burofax's shipment, once it has one. */
    class SummaryState(val shipmentId: String?)

    lateinit var binding: BurofaxSummaryBinding

    /** The PDF's side: its manager opens it. */
    val viewModel = viewModel<ShipmentExtrasViewModel>()

    /**
     * Built anew on each read from the current response code, so shipmentId stays null until
     * ixlelioResponseData holds a response.
     */
    val summaryState get() = SummaryState(ixlelioViewModel.ixlelioResponseData.value?.code)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BurofaxSummaryBinding.inflate(inflater, container).also { binding = it }.root

    override fun onResume() {
        super.onResume()
        ixlelioViewModel.logScreen("envio ixlelio resumen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fragment opened without arguments reads them from an empty Bundle.
        val args = IxlelioSummaryFragmentArgs.fromBundle(arguments ?: Bundle())
        // Set on every view creation, so coming back from editing the sender or receiver marks the
        // summary step again.
        ixlelioViewModel.ixlelioCoordinator.state = IxlelioState.SUMMARY
        binding.toolbar.apply {
            setTitle(getString(R.string.ixlelio_summary_title))
            setProgress(90)
            // Toolbar back clears the view model state instead of navigating by itself.
            setOnBackClickListener(SafeClickListener { clearViewModelState() })
            setRightActionText(getString(R.string.cancel))
            setRightActionListener(SafeClickListener(IxlelioSummaryFragmentInitViewLambda7(args, binding, this@IxlelioSummaryFragment)))
        }
        binding.senderSummary.setupTitleDirection(getString(R.string.shpt_sender_title))
        binding.receiverSummary.setupTitleDirection(getString(R.string.office_form_receiver_title))
        listOf(binding.senderSummary, binding.receiverSummary).forEach { it.setEditable(true) }
        // The sender is edited straight through the coordinator, while the receiver's edit and
        // continue go through the handler classes below.
        binding.senderSummary.binding.ivUserTitle.setOnClickListener(SafeClickListener { ixlelioViewModel.ixlelioCoordinator.goToEditSender() })
        binding.receiverSummary.binding.ivUserTitle.setOnClickListener(SafeClickListener(IxlelioSummaryFragmentInitViewLambda5(args, binding, this)))
        binding.continueButton.setOnClickListener(SafeClickListener(IxlelioSummaryFragmentInitViewLambda6(args, binding, this)))
        ixlelioViewModel.shipmentData.observe(viewLifecycleOwner, Observer(IxlelioSummaryFragmentInitViewModel1(this)))
        // A payment not made or declined brings the user back here, told so.
        ixlelioPaymentViewModel.paymentResult.observe(viewLifecycleOwner, Observer { binding.paymentDeclined.isVisible = it is Result2.Failure })
        // Any value emitted, true or false, sends the coordinator back; the observer ignores the
        // value itself.
        ixlelioViewModel.backPressed.observe(viewLifecycleOwner, Observer { ixlelioViewModel.ixlelioCoordinator.goBack() })
    }
}

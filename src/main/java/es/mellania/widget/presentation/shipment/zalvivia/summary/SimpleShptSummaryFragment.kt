/*
 * Shows the whole shipment from the view model's zalviVia data, with one edit button per part and
 * a continue button. The measures and extras edits call the coordinator's navigator directly. The
 * sender, receiver, address and continue clicks go through handler classes that receive this
 * fragment. Every click is wrapped in SafeClickListener, and currentPercent is handed to its own
 * observer class.
 */
package es.mellania.widget.presentation.shipment.zalvivia.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.appointment.date.SafeClickListener
import app.zalvivia.summary.SimpleShptSummaryFragmentArgs
import app.zalvivia.summary.SimpleShptViewModel
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.customviews.SummaryShipmentAttachment
import es.mellania.widget.presentation.customviews.SummaryUser
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The whole simple shipment before its price: the parcel and its extras, the sender and where the
 * parcel is handed in, the receiver and where it goes. Each part can be edited, and the edit comes
 * back here.
 */
class SimpleShptSummaryFragment : SimpleShptBaseFragment() {

    /**
     * Keeps root as a property. The edit and continue buttons are not held here and are looked up
     * from the view in onViewCreated.
     */
    class Binding(val root: View) {
        val toolbar: ShipmentToolbar = root.findViewById(R.id.toolbar_summary)
        val progressBar: ProgressBar = root.findViewById(R.id.pb_summary)
        val summaryShipmentAttachment: SummaryShipmentAttachment = root.findViewById(R.id.summary_shipment_attachment)
        val summarySender: SummaryUser = root.findViewById(R.id.summary_sender)
        val summaryReceiver: SummaryUser = root.findViewById(R.id.summary_receiver)
    }

    private val args: SimpleShptSummaryFragmentArgs by navArgs()

    /**
     * editMode from the navigation args is passed to the view model's factory.
     */
    val viewModel: SimpleShptViewModel by viewModel { parametersOf(args.editMode) }

    /**
     * Assigned on every onCreateView and never cleared, so it always points at the latest inflated
     * layout.
     */
    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_summary, container, false).also { binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("envio sencillo resumen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once and captured by the measures and extras listeners below.
        val navigator = viewModel.simpleShptCoordinator.simpleShptNavigator
        binding.toolbar.apply {
            setTitle(getString(R.string.shpt_summary_title))
            // The toolbar's progress display is switched off on this screen.
            showProgress(false)
            setOnBackClickListener(SafeClickListener { handleBack() })
            setRightActionListener(SafeClickListener { viewModel.showCancelDialog() })
        }
        // The measures edit button is not part of the binding, so it is found on the view here.
        view.findViewById<View>(R.id.btn_summary_edit_measures).setOnClickListener(SafeClickListener { navigator.goFromSummaryToMeasurements() })
        binding.summaryShipmentAttachment.setOnEditExtrasClickListener(SafeClickListener { navigator.goFromSummaryToExtras() })
        view.findViewById<View>(R.id.btn_summary_edit_sender).setOnClickListener(SafeClickListener(SummaryGoToSender(this)))
        view.findViewById<View>(R.id.btn_summary_edit_sender_address).setOnClickListener(SafeClickListener(SummaryGoToSenderAddress(this)))
        view.findViewById<View>(R.id.btn_summary_edit_receiver).setOnClickListener(SafeClickListener(SummaryGoToReceiver(this)))
        view.findViewById<View>(R.id.btn_summary_edit_receiver_address).setOnClickListener(SafeClickListener(SummaryGoToReceiverAddress(this)))
        // Continue goes on to choosing the delivery type through SummaryGoToTypeDelivery.
        view.findViewById<View>(R.id.btn_summary_continue).setOnClickListener(SafeClickListener(SummaryGoToTypeDelivery(this)))
        // Each zalviVia value is drawn by SimpleShptSummaryFragmentInitViewModel1.
        viewModel.zalviVia.observe(viewLifecycleOwner, Observer(SimpleShptSummaryFragmentInitViewModel1(this)))
        viewModel.currentPercent.observe(viewLifecycleOwner, Observer(SimpleShptSummaryFragmentInitViewModel2(this)))
    }

    /**
     * Back leaves the flow for the nav host.
     */
    override fun handleBack() = viewModel.navigateToNavHost()
}

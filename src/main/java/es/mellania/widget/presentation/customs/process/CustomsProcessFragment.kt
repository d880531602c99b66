/*
 * Shows a customs procedure driven by CustomsProcessViewModel's LiveData. The shipment result, the
 * circuit and the alert visibility each go to an observer object that is given this fragment and
 * calls its public methods and binding. Binding looks up the views once, right after inflation,
 * while its Alert wrapper looks up its icon and text again on each read. The screen starts with
 * its content hidden, and an error hides the content. initNonGreenCircuit sets up the screen for
 * the orange and red circuits.
 */
package es.mellania.widget.presentation.customs.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.appointment.date.SafeClickListener
import app.customs.process.CustomsProcessFragmentArgs
import app.customs.process.WebsiteClickListener
import app.history.ui.breakdown.adapter.BreakdownAdapter
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.customviews.SummaryShipmentData
import es.mellania.widget.presentation.customviews.SummaryUser
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The procedure of a shipment held in customs: who sends and receives it, the goods, what is to be
 * paid and the circuit it goes through. In the green circuit the user goes on to the payment (or
 * first confirms the receiver); in the others the documents go through the customs website.
 */
class CustomsProcessFragment : Fragment() {

    companion object {
        const val initFlag = 0
    }

    /**
     * Holds the screen's views. binding is lateinit and assigned in onCreateView, so any use
     * before then throws.
     */
    class Binding(val root: View) {
        val toolbarProgress: ShipmentToolbar = root.findViewById(R.id.toolbar_customs_process)
        val content: View = root.findViewById(R.id.sv_customs_process)
        val headerAlertInfo = Alert(root.findViewById(R.id.header_alert_customs_process))
        val alertInfo = Alert(root.findViewById(R.id.alert_info_customs_process))
        val senderSummary: SummaryUser = root.findViewById(R.id.sender_summary_customs_process)
        val receiverSummary: SummaryUser = root.findViewById(R.id.receiver_summary_customs_process)
        val shipmentSummary: SummaryShipmentData = root.findViewById(R.id.shipment_summary_customs_process)
        val paymentCard = Alert(root.findViewById(R.id.payment_card_customs_process))
        val breakdown = Breakdown(root)
        /**
         * The content block is wrapped as an Alert so it can be dimmed through setEnabledState.
         */
        val blockedView = Alert(root.findViewById(R.id.cl_customs_process_content))
        val website: TextView = root.findViewById(R.id.tv_website_customs_process)
        val info: TextView = root.findViewById(R.id.tv_info_customs_process)
        val continueButton: Button = root.findViewById(R.id.btn_continue_customs_process)
        /**
         * Another name for continueButton; both return the same button.
         */
        val btnContinue: Button get() = continueButton
        val error: View = root.findViewById(R.id.error_customs_process)
        val retry: View = root.findViewById(R.id.btn_retry_customs_process)

        /** A block of the screen: its icon and text where it has them. */
        class Alert(val root: View) {
            // The icon and text are found again on every read, not cached.
            val container: View get() = root
            val iconImage: ImageView get() = root.findViewById(R.id.iv_alert_customs)
            val tvDescription: TextView get() = root.findViewById(R.id.tv_alert_customs)

            /** Blocked, the block's contents are shown dimmed. */
            fun setEnabledState(enabled: Boolean) {
                // Only the alpha changes, to half opacity; the block's views still receive
                // touches.
                root.alpha = if (enabled) 1f else 0.5f
            }
        }

        class Breakdown(root: View) {
            val tvSenderCity: TextView = root.findViewById(R.id.tv_sender_city)
            val tvReceiverCity: TextView = root.findViewById(R.id.tv_receiver_city)
            val recycler: RecyclerView = root.findViewById(R.id.recycler_breakdown)
            val tvTotal: TextView = root.findViewById(R.id.tv_total)
        }
    }

    val viewModel: CustomsProcessViewModel by viewModel()
    private val args: CustomsProcessFragmentArgs by navArgs()
    lateinit var binding: Binding

    /** Someone is paying the shipment now: nothing can be changed or paid meanwhile. */
    var blocked = false
    var breakdownAdapter: BreakdownAdapter? = null

    /**
     * True only when the payment status id is 3; a missing payment or status gives false.
     */
    val isReadOnly: Boolean
        get() = viewModel.customsShipment?.payment?.status?.id == 3

    /**
     * The binding is created right after inflation, so onViewCreated and the observers can use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customs_process, container, false).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarProgress.apply {
            setTitle(getString(R.string.customs_process_title))
            setProgress(50)
            setOnBackClickListener(SafeClickListener { viewModel.closeScope() })
            setRightActionText(getString(R.string.cancel))
            setRightActionVisible(true)
            setRightActionListener(SafeClickListener(CancelProcessClick(this@CustomsProcessFragment)))
        }
        // The content and the continue button stay hidden until an observer shows the data.
        showContent(false)
        binding.senderSummary.setupTitleDirection(getString(R.string.customs_sender))
        binding.receiverSummary.setupTitleDirection(getString(R.string.customs_receiver))
        binding.info.setOnClickListener(SafeClickListener(CustomsInfoNavigationClick(this)))
        // Retry asks the view model to load the shipment again, and the result comes back through
        // the shipment observer.
        binding.retry.setOnClickListener { viewModel.loadCustomsShipment() }
        // The observers are bound to the view's lifecycle, so they stop when the view is destroyed
        // and are added again when it is recreated.
        viewModel.customsShipmentLiveData.observe(viewLifecycleOwner, Observer(ShipmentResultObserver(this)))
        viewModel.circuitLiveData.observe(viewLifecycleOwner, Observer(CircuitResultObserver(this)))
        viewModel.alertVisibilityLiveData.observe(viewLifecycleOwner, Observer(CustomsProcessAlertObserver(this)))
    }

    override fun onResume() {
        super.onResume()
        // Back from an edit of the receiver, the procedure is shown again with its new data.
        viewModel.trackEvent(if (args.reloadInformation) "aduanas tramite actualizado" else "aduanas tramite")
    }

    fun showError(error: Boolean) {
        // Showing the error also hides the content; hiding the error leaves the content as it was.
        binding.error.isVisible = error
        if (error) showContent(false)
    }

    fun showContent(show: Boolean) {
        binding.content.isVisible = show
        // The continue button follows the content, so it is never visible while the procedure is
        // hidden.
        binding.continueButton.isVisible = show
    }

    /** Orange or red circuit: customs inspects the goods; their documents go through the customs website. */
    fun initNonGreenCircuit() {
        showError(false)
        showContent(true)
        binding.headerAlertInfo.root.isVisible = true
        binding.headerAlertInfo.tvDescription.text = getString(R.string.customs_non_green_circuit)
        binding.website.setOnClickListener(WebsiteClickListener(this))
        binding.receiverSummary.setManualInput(false)
        binding.continueButton.text = getString(R.string.customs_start_process)
        // In these circuits the continue button is relabelled and wired to StartProcessClick,
        // which is given this fragment.
        binding.continueButton.setOnClickListener(SafeClickListener(StartProcessClick(this)))
    }
}

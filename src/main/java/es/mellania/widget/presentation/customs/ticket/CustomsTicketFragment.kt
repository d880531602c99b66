/*
 * The last step of the customs payment, drawn in one of two variants chosen by the
 * `paymentNotConfirmed` argument. The argument sets the title, message, receipt button visibility
 * and tracked event. The toolbar's back is hidden, and both the system back and the finish button
 * call `navigateToShipmentLocator`, so this screen never returns into the payment steps. The
 * receipt button calls `getPaymentTicket`, which does nothing when no shipment is in the customs
 * scope.
 */
package es.mellania.widget.presentation.customs.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.appointment.date.SafeClickListener
import app.customs.ticket.CustomsTicketFragmentArgs
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * How the customs payment went: paid, with its receipt; or not confirmed, to be tried again later.
 * Finishing goes back to the shipment's locator.
 */
class CustomsTicketFragment : Fragment() {

    private val viewModel: CustomsTicketViewModel by viewModel()
    private val args: CustomsTicketFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it replaces the default back only
        // while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.navigateToShipmentLocator() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customs_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Example: `paymentNotConfirmed` false gives `paid` true, so the paid title and message
        // show along with the receipt button.
        val paid = !args.paymentNotConfirmed
        view.findViewById<ShipmentToolbar>(R.id.toolbar_customs_ticket).apply {
            setTitle(getString(if (paid) R.string.customs_ticket_paid_title else R.string.customs_ticket_not_paid_title))
            // A full bar and no back arrow, since the flow is over.
            setProgress(100)
            setBackVisible(false)
        }
        view.findViewById<TextView>(R.id.tv_customs_ticket_message).setText(
            if (paid) R.string.customs_ticket_paid else R.string.customs_ticket_not_paid
        )
        view.findViewById<View>(R.id.btn_customs_ticket_receipt).apply {
            // The listener is attached even in the unpaid variant, but a hidden view takes no
            // taps.
            isVisible = paid
            setOnClickListener(SafeClickListener { viewModel.getPaymentTicket() })
        }
        view.findViewById<View>(R.id.btn_customs_ticket_finish).setOnClickListener(SafeClickListener { viewModel.navigateToShipmentLocator() })
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs the event of the variant shown.
        viewModel.trackEvent(if (args.paymentNotConfirmed) "aduanas pago no confirmado" else "aduanas pago realizado")
    }
}

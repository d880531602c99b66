/*
 * Finds the views of a finished customs procedure inside an existing view, then sets up its
 * toolbar straight away. The data and the error each sit in their own scroll view, and the nested
 * ErrorBinding finds the error's button only inside the error container.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.customviews.SummaryShipmentData
import es.mellania.widget.presentation.customviews.SummaryUser

/**
 * Binding for a customs procedure carried out: its data, or the error with its retry.
 */
class CustomsCarriedOutBinding(val root: View) {
    val tbCustomsProcessFinished: ShipmentToolbar = root.findViewById(R.id.tb_customs_process_finished)
    val scrollviewProcessData: View = root.findViewById(R.id.scrollview_process_data)
    val scrollviewProcessError: View = root.findViewById(R.id.scrollview_process_error)
    val vCustomsProcessError = ErrorBinding(root.findViewById(R.id.v_customs_process_error))
    val senderSummary: SummaryUser = root.findViewById(R.id.sender_summary_carried_out)
    val receiverSummary: SummaryUser = root.findViewById(R.id.receiver_summary_carried_out)
    val shipmentSummary: SummaryShipmentData = root.findViewById(R.id.shipment_summary_carried_out)
    val paymentSummary: SummaryShipmentData = root.findViewById(R.id.payment_summary_carried_out)
    val btnShowBill: Button = root.findViewById(R.id.btn_show_bill)
    val btnShowShipmentState: Button = root.findViewById(R.id.btn_show_shipment_state)

    /**
     * init runs after every property initializer above it, so the toolbar has already been found;
     * it hides the toolbar's progress and labels the right action from a string resource read
     * through the root's context.
     */
    init {
        tbCustomsProcessFinished.showProgress(false)
        tbCustomsProcessFinished.setRightActionText(root.context.getString(R.string.customs_alias))
    }

    class ErrorBinding(val root: View) {
        val buttonErrorGeneric: Button = root.findViewById(R.id.button_error_generic)
    }

    companion object {
        fun bind(view: View) = CustomsCarriedOutBinding(view)
    }
}

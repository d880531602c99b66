/*
 * Finds each summary view once, when the binding is built from a root view; a missing id fails at
 * that point, since every field is non-null.
 */
package mobile.app.android.base.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.customviews.SummaryAttachment
import es.mellania.widget.presentation.customviews.SummaryUser

/** The views of the burofax's summary (fragment_burofax_summary). */
class BurofaxSummaryBinding(val root: View) {
    val toolbar: ShipmentToolbar = root.findViewById(R.id.toolbar_burofax_summary)
    val senderSummary: SummaryUser = root.findViewById(R.id.summary_burofax_sender)
    val receiverSummary: SummaryUser = root.findViewById(R.id.summary_burofax_receiver)
    val attachmentSummary: SummaryAttachment = root.findViewById(R.id.summary_burofax_attachment)
    val paymentDeclined: View = root.findViewById(R.id.tv_burofax_payment_declined)
    /**
     * Declared as a plain View, so only generic View behaviour, such as clicks and visibility, is
     * available without a cast.
     */
    val continueButton: View = root.findViewById(R.id.btn_burofax_summary_continue)

    companion object {
        // Inflates without attaching to container, which only supplies the layout parameters; the
        // caller must add root to the view hierarchy itself.
        fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
            BurofaxSummaryBinding(inflater.inflate(R.layout.fragment_burofax_summary, container, false))
    }
}

package app.navigation.views

import android.view.View
import androidx.core.view.isVisible
import es.mellania.widget.presentation.customviews.SummaryShipmentAttachment

/**
 * Tapping the cash on delivery title shows or hides its IBAN and amount.
 */
class RefundToggleListener(private val attachment: SummaryShipmentAttachment) : View.OnClickListener {
    override fun onClick(view: View) {
        attachment.binding.groupRefund.isVisible = !attachment.binding.groupRefund.isVisible
    }
}

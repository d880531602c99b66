package es.mellania.widget.presentation.shipment.zalvivia.payment

import androidx.core.content.ContextCompat
import app.core.common.base.views.AlertSnackbar
import es.mellania.widget.R

class PaymentErrorSnackbar(
    private val fragment: SimpleShptPaymentFragment,
    private val paymentUrl : String,
    private val responseUrl : String
) : () -> Unit {
    override fun invoke() {
        // Unlike the other callbacks, this ignores isClosed and leaves the payment flow open; it
        // only reports the error.
        AlertSnackbar.make(
            fragment.binding.container,
            4000
        )
            .also {
                it.setText(it.context.getString(R.string.shipment_locator_modify_error))
                it.withCardColor(ContextCompat.getColor(it.context, R.color.color_error))
                it.applyDrawable(ContextCompat.getDrawable(it.context, R.drawable.ic_notif_wrong))
            }
    }
}

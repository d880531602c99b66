/*
 * Shows an error snackbar on the fragment's binding container, with the modify-error text, the
 * error card colour and the wrong-notification icon.
 */
package es.mellania.widget.presentation.shipment.zalvivia.payment

import androidx.core.content.ContextCompat
import app.navigation.views.CorreosSnackbar
import es.mellania.widget.R

class PaymentErrorSnackbar(
    private val fragment: SimpleShptPaymentFragment,
    private val paymentUrl : String,
    private val responseUrl : String
) : () -> Unit {
    override fun invoke() {
        CorreosSnackbar.make(
            fragment.binding.container,
            4000
        )
            .also {
                // Resources are resolved from the snackbar's own context, and all styling is
                // applied inside also, so it is set before show runs.
                it.withText(it.context.getString(R.string.shipment_locator_modify_error))
                it.withCardColor(ContextCompat.getColor(it.context, R.color.color_error))
                it.withImage(ContextCompat.getDrawable(it.context, R.drawable.ic_notif_wrong))
            }
            .show()
    }
}

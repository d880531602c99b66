/*
 * When invoked as a no-argument function, builds a snackbar on the payment fragment's container
 * with the modify-error text, the error colour as its card colour and a wrong-mark icon, then
 * shows it.
 */
package es.mellania.widget.presentation.shipment.ixlelio.payment

import androidx.core.content.ContextCompat
import es.mellania.widget.R
import app.navigation.views.CorreosSnackbar as AppSnackbar

/**
 * Shows the shipment modify error snackbar.
 */
class ModifyErrorSnackbar(
    private val paymentFragment: IxlelioPaymentFragment,
    private val paymentUrl: String,
    private val responseUrl: String
): () -> Unit {
    /**
     * Delegates to showModifyError, which calls make again, so each invocation builds its own
     * snackbar.
     */
    override fun invoke() {
        showModifyError()

    }

    private fun showModifyError() {
        val binding = paymentFragment.binding
        val snackbar = AppSnackbar.make(binding.container, 4000)
        snackbar.withText(snackbar.context.getString(R.string.shipment_locator_modify_error))
        snackbar.withCardColor(
            ContextCompat.getColor(
                snackbar.context,
                R.color.color_error
            )
        )
        // The image is set last and show is chained onto it, so the text and colour are already
        // applied when the snackbar appears.
        snackbar.withImage(ContextCompat.getDrawable(snackbar.context, R.drawable.ic_notif_wrong)).show()
    }
}

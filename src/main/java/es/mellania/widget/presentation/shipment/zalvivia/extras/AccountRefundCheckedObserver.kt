/*
 * Mirrors the view model's account-refund flag onto the screen: the checkbox follows the flag, and
 * the Iban label, account field and price field are shown or hidden together.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

import android.view.View

/**
 * Account refund check observer for viewModel.
 */
class AccountRefundCheckedObserver(private val fragment: SimpleShptExtrasFragment) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) = fragment.run {
        binding.cbZalviViaExtrasAccountRefund.isChecked = enabled
        if (enabled) {
            binding.tvZalviViaExtrasIban.visibility = View.VISIBLE
            binding.tilZalviViaExtrasAccountContainer.visibility = View.VISIBLE
            binding.tilZalviViaExtrasPriceContainer.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden fields take no layout space.
            binding.tvZalviViaExtrasIban.visibility = View.GONE
            binding.tilZalviViaExtrasAccountContainer.visibility = View.GONE
            binding.tilZalviViaExtrasPriceContainer.visibility = View.GONE
        }
    }

}

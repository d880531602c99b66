/*
 * Acts as a callback for an alert pair whose second value sets the fragment's blocked flag; if
 * either value is true the alert banner is shown with blocked or data-alert text, otherwise the
 * banner is hidden and the payment card gets 24dp side margins.
 */
package es.mellania.widget.presentation.customs.process

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import es.mellania.widget.R
import app.nav.dpToPx
import app.shared.core.presentation.extensions.view.show

class CustomsProcessAlertObserver(private val fragment: CustomsProcessFragment) :
    (Pair<Boolean, Boolean>) -> Unit {
    override fun invoke(alert: Pair<Boolean, Boolean>) {
        // Stored before the check, so the flag follows the latest value even when the banner ends
        // up hidden.
        fragment.blocked = alert.second
        if (alert.first || fragment.blocked) {
            fragment.binding.alertInfo.apply {
                container.show()
                iconImage.setImageDrawable(
                    fragment.context?.getDrawable(R.drawable.img_importante_peque)
                )
                tvDescription.apply {
                    // Blocked wins over the first value: a pair (true, true) shows the blocked
                    // text.
                    if (fragment.blocked) {
                        text = fragment.getString(R.string.shipment_customs_blocked)
                        fragment.binding.btnContinue.isEnabled = false
                        fragment.binding.blockedView.setEnabledState(false)
                    } else {
                        text = fragment.getString(R.string.shipment_data_alert_text)
                    }
                }
            }
        } else {
            fragment.binding.paymentCard.root.apply {
                // The cast throws a ClassCastException if the card's parent does not supply
                // ConstraintLayout params.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(
                    24.dpToPx(),
                    0,
                    24.dpToPx(),
                    0
                )
                // Reassigning the params object makes the view pick up the new margins.
                layoutParams = params
            }
            fragment.binding.alertInfo.container.visibility = View.GONE
        }
    }

}

/*
 * Moves the attachment card's inner container sideways in response to a boolean. True shifts it
 * left by the buttons container's width, and false returns it to zero offset. Both moves run over
 * 500 ms, starting from the current offset.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import android.animation.ObjectAnimator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import es.mellania.widget.R

class CardAnimationObserver(private val owner: IxlelioExtrasFragment) : Function1<Boolean, Unit> {

    // Slides the card left to reveal its buttons, or back into place
    override fun invoke(expand: Boolean) {
        if (expand) {
            val card = IxlelioExtrasFragment.getBinding(owner).cardAttachment
            val container = card.findCachedViewById(R.id.card_container) as ConstraintLayout
            val buttons = card.findCachedViewById(R.id.buttons_container) as LinearLayout
            // The width is read when the call happens. A 120-pixel buttons container gives a
            // translationX of -120. Before layout the width is 0, so nothing moves.
            ObjectAnimator.ofFloat(
                container,
                "translationX",
                -buttons.width.toFloat()
            ).apply {
                duration = 500
                start()
            }
        } else {
            ObjectAnimator.ofFloat(
                IxlelioExtrasFragment.getBinding(owner).cardAttachment
                    .findCachedViewById(R.id.card_container) as ConstraintLayout,
                "translationX",
                0f
            ).apply {
                duration = 500
                start()
            }
        }
    }
}

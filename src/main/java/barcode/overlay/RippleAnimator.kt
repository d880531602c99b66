package barcode.overlay

import android.animation.ValueAnimator
import android.view.View

/** The reticle's ripple: it grows and fades out, over and over, redrawing the overlay. */
class RippleAnimator(overlay: View) {
    @JvmField var alpha = 1f
    @JvmField var sizeScale = 0f
    @JvmField var strokeScale = 1f

    @JvmField val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val progress = it.animatedValue as Float
            sizeScale = progress
            alpha = 1f - progress
            strokeScale = 1f - progress / 2
            overlay.postInvalidate()
        }
    }
}

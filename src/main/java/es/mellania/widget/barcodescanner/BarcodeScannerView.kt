/*
 * Stacks a TextureView for the camera picture under a reticle overlay, and builds a ripple
 * animator from that overlay. Callers reach all three through public fields.
 */
package es.mellania.widget.barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import barcode.overlay.ReticleOverlayView
import barcode.overlay.RippleAnimator

/** The camera's picture with the reticle that marks where the label goes. */
class BarcodeScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField val viewFinder = TextureView(context)
    @JvmField val overlay = ReticleOverlayView(context)
    @JvmField val animator = RippleAnimator(overlay)

    init {
        // Views added later draw on top, so the overlay is added after the camera picture.
        addView(viewFinder)
        addView(overlay)
    }
}

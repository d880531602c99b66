/*
 * Observer that shows or hides the fragment's reuse button according to each emitted Boolean.
 */
package es.mellania.widget.presentation.shipment.historical.zalvivia

import app.ui.visibility.ViewVisibilityUtils

class ReuseVisibilityLambda(private val owner: ZalviViaDetailFragment) : Function1<Boolean, Unit> {
    override fun invoke(visibility: Boolean) {
        ViewVisibilityUtils.show(owner.binding.reuseButton,visibility)
    }
}

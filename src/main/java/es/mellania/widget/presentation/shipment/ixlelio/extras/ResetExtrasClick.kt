/*
 * Handles a click that resets the extras in the view model and then logs an analytics event.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import android.view.View
import app.ui.helpers.invokeWithListener as trackEvent

class ResetExtrasClick(private val owner: IxlelioExtrasFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        owner.extrasViewModel.resetExtras()
        trackEvent("869b720ad58fec1fdeff36318d40565c", owner.analytics, null, 2)
    }
}

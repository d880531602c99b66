/*
 * Click handler forwarding each tap to the owning fragment's view model action callback.
 */
package es.mellania.widget.presentation.shipment.historical.zalvivia

import android.view.View

class ActionClickLambda(private val owner: ZalviViaDetailFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.historicalViewModel.onActionClick()
    }
}

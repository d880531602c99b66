/*
 * Click handler that asks the owning fragment's view model to share its PDF, ignoring the clicked
 * view.
 */
package es.mellania.widget.presentation.shipment.historical.zalvivia

import android.view.View
import es.mellania.widget.presentation.shipment.historical.PdfAction

class ShareClickLambda(private val owner: ZalviViaDetailFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.historicalViewModel.onPdfAction(PdfAction.SHARE)
    }
}

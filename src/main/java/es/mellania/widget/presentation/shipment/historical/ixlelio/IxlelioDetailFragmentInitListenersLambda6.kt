/*
 * Click handler that ignores the clicked view and asks the fragment's historical view model to
 * execute the PDF share action.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import android.view.View
import es.mellania.widget.presentation.shipment.historical.PdfAction

class IxlelioDetailFragmentInitListenersLambda6(
    val ixlelioFragment: IxlelioDetailFragment,
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        ixlelioFragment.historicalViewModel.execute(PdfAction.SHARE)
    }
}

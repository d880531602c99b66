/*
 * Click handler that ignores the clicked view and asks the fragment's historical view model to
 * refresh.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import android.view.View

class IxlelioDetailFragmentInitListenersLambda7(
    val ixlelioFragment: IxlelioDetailFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        ixlelioFragment.historicalViewModel.refresh()
    }
}

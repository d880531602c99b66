/*
 * Click handler that opens the fragment's edit-alias dialog each time it is invoked, whatever view
 * it receives.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import android.view.View
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse

class IxlelioDetailFragmentShowNormalLambda1(
    private val fragment: IxlelioDetailFragment,
    private val element: ItemDetailHistoricalResponse,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.showEditAliasDialog()
    }
}

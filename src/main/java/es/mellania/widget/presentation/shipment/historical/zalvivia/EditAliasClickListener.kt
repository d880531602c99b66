/*
 * Click callback that only opens the fragment's edit-alias dialog. ItemDetailResultHandler
 * attaches it to the attachment's edit button.
 */
package es.mellania.widget.presentation.shipment.historical.zalvivia

import android.view.View
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse

internal class EditAliasClickListener(
    private val fragment: ZalviViaDetailFragment,
    private val element: ItemDetailHistoricalResponse
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.showEditAliasDialog()

    }
}

/*
 * Toolbar back tap opens the delegate's save-or-exit dialog instead of leaving directly.
 */
package es.mellania.widget.presentation.shipment.directions

import android.view.View

class ToolbarBackClickListener(private val delegate: ShipmentUserDelegate): ((View)->Unit) {
    override fun invoke(it: View) {
        delegate.showExitEditDialog()
    }
}

/*
 * Toolbar exit tap opens the same save-or-exit dialog as the back button.
 */
package es.mellania.widget.presentation.shipment.directions

import android.view.View

class ToolbarExitClickListener(private val delegate: ShipmentUserDelegate): ((View)->Unit) {
    override fun invoke(it: View) {
        delegate.showExitEditDialog()
    }
}

package es.mellania.widget.presentation.shipmentlocator

import app.shipment.locator.ListRow

/**
 * Holds no state, so a single shared object serves every caller.
 */
object ShipmentLocatorHolderLambda : Function1<ListRow.HeaderRow, Unit> {
    // Intentionally does nothing with the row
    override fun invoke(row: ListRow.HeaderRow) {
    }
}

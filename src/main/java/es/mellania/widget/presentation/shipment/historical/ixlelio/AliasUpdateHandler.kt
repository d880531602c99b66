/*
 * Sets the alias on the current shipment's attachment, then refreshes the shipment.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

/**
 * Updates the alias in shipment data.
 */
class AliasUpdateHandler(private val fragment: IxlelioReuseFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        // With no shipment or attachment, nothing is written but the refresh still runs.
        fragment.historicalViewModel.shipmentData.value?.attachment?.alias = value
        fragment.historicalViewModel.refreshShipment()
    }
}

/*
 * Deletes the current shipment's favourite through the view model's delete-favourite use case.
 */
package es.mellania.widget.presentation.shipmentlocator

class DeleteFromFavouritesAction constructor(
    private val model: ShipmentLocatorViewModel
) {
    suspend fun execute() {
        val shipment = model.shippingEvent.codEnvio
        model.deleteFavouriteUseCase.execute(shipment)
    }
}

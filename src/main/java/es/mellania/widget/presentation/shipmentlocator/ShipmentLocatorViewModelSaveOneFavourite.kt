/*
 * Passes the triple, whose last two elements may be null, directly to
 * saveFavouriteShipmentUseCase.
 */
package es.mellania.widget.presentation.shipmentlocator

suspend fun ShipmentLocatorViewModel.saveOneFavourite(data: Triple<String, String?, String?>) {
    saveFavouriteShipmentUseCase.execute(data)
}

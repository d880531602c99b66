/*
 * Stores the key "coachmarkShipmentLocator" with the value "true" through putInPersistenceUseCase.
 */
package es.mellania.widget.presentation.shipmentlocator

internal suspend fun ShipmentLocatorViewModel.saveCoachmarkShipmentLocator() {
    putInPersistenceUseCase.execute(Pair("coachmarkShipmentLocator", "true"))
}

/*
 * Constructs ShipmentLocatorViewModel for Koin, combining navigation arguments supplied by the
 * caller with fifteen services resolved from the scope.
 */
package es.mellania.widget.presentation.di

import app.shipment.locator.ShipmentLocatorFragmentArgs
import es.mellania.widget.presentation.shipmentlocator.ShipmentLocatorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ShipmentLocatorViewModelDefinition: (Scope, DefinitionParameters) -> ShipmentLocatorViewModel = { scope, params ->
    ShipmentLocatorViewModel(
        args = params.component1<ShipmentLocatorFragmentArgs>(),
        getShipmentEventListUseCase = scope.get(),
        saveFavouriteShipmentUseCase = scope.get(),
        deleteFavouriteUseCase = scope.get(),
        deleteAllFavouritesUseCase = scope.get(),
        getFavouriteShipmentUseCase = scope.get(),
        configInteractor = scope.get(),
        tokenDataSource = scope.get(),
        getFromPersistenceUseCase = scope.get(),
        putInPersistenceUseCase = scope.get(),
        deleteCloudShipmentFromFavourites = scope.get(),
        getCloudFavourites = scope.get(),
        customsInfoByShipment = scope.get(),
        customsHistoryByShipment = scope.get(),
        storageRepository = scope.get(),
        analyticsTracker = scope.get()
    )
}

/*
 * Builds the ShipmentLocatorInfoViewModel for Koin from a POI office use case, a favourite
 * shipment lookup and the configuration interactor, all resolved in the given scope.
 */
package es.mellania.widget.presentation.di

import app.common.result.ConfigInteractor
import es.mellania.widget.domain.location.GetPoiOfficeUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentUseCase
import es.mellania.widget.presentation.shipmentlocator.ShipmentLocatorInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShipmentLocatorInfoViewModelDefinition : (Scope, DefinitionParameters) -> ShipmentLocatorInfoViewModel {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ShipmentLocatorInfoViewModel {
    // The three arguments are positional and resolved left to right; the trailing comma has no
    // effect.
    return ShipmentLocatorInfoViewModel(
        scope.get<GetPoiOfficeUseCase>(),
        scope.get<GetFavouriteShipmentUseCase>(),
        scope.get<ConfigInteractor>(),
    )
  }
}

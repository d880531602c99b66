/*
 * Builds a BarcodeViewModel for Koin from ten dependencies resolved in the given scope: favourite,
 * recent-search and saved-search use cases, plus configuration and shipment events. The object
 * itself is the definition function, so a module can pass it wherever Koin expects a (Scope,
 * DefinitionParameters) lambda.
 */
package es.mellania.widget.presentation.di

import app.common.result.ConfigInteractor
import app.searches.usecase.SaveSearch
import es.mellania.widget.domain.recents.SaveRecentSearchUseCase
import es.mellania.widget.domain.shipping.GetShipmentEventListUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteCloudShipmentFromFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteFavouriteUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentUseCase
import es.mellania.widget.domain.usecases.favourites.SaveCloudShipmentToFavourites
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.presentation.search.BarcodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BarcodeViewModelDefinition : (Scope, DefinitionParameters) -> BarcodeViewModel {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): BarcodeViewModel {
    // Resolved before the other dependencies, although it is the second constructor argument
    val saveCloudShipmentToFavourites = scope.get<SaveCloudShipmentToFavourites>()
    // Arguments are positional and evaluated left to right, so the other nine are resolved after
    // the hoisted one in the listed order. That order must match the constructor's parameter
    // order.
    return BarcodeViewModel(
        scope.get<SaveFavouriteShipmentUseCase>(),
        saveCloudShipmentToFavourites,
        scope.get<DeleteFavouriteUseCase>(),
        scope.get<DeleteAllFavouritesUseCase>(),
        scope.get<DeleteCloudShipmentFromFavourites>(),
        scope.get<GetFavouriteShipmentUseCase>(),
        scope.get<SaveRecentSearchUseCase>(),
        scope.get<ConfigInteractor>(),
        scope.get<GetShipmentEventListUseCase>(),
        scope.get<SaveSearch>()
    )
  }
}

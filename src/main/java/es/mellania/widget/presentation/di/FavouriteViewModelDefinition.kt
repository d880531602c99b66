/*
 * Assembles a FavouriteViewModel for Koin from eleven dependencies looked up in the calling scope.
 * They cover local and cloud favourite use cases, configuration, storage, analytics and session
 * state.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.common.result.ConfigInteractor
import app.common.result.StorageRepository
import app.masterdata.data.SessionStore
import es.mellania.widget.domain.usecases.favourites.DeleteAllCloudFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteCloudShipmentFromFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteFavouriteUseCase
import es.mellania.widget.domain.usecases.favourites.GetCloudFavourites
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.presentation.favourite.FavouriteViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FavouriteViewModelDefinition : Function2<Scope, DefinitionParameters, FavouriteViewModel> {
    /**
     * consumedParams is never read, so parameters passed at injection time have no effect on the
     * view model that is built.
     */
    override fun invoke(scope: Scope, consumedParams: DefinitionParameters): FavouriteViewModel {
        // Arguments are positional, so the order of these get calls must follow the constructor's
        // parameter order. A type that is not registered in the scope makes resolution fail at
        // this call rather than when the module is declared.
        return FavouriteViewModel(
            scope.get(DeleteFavouriteUseCase::class),
            scope.get(DeleteAllFavouritesUseCase::class),
            scope.get(GetFavouriteShipmentListUseCase::class),
            scope.get(SaveFavouriteShipmentUseCase::class),
            scope.get(ConfigInteractor::class),
            scope.get(GetCloudFavourites::class),
            scope.get(DeleteCloudShipmentFromFavourites::class),
            scope.get(DeleteAllCloudFavourites::class),
            scope.get(StorageRepository::class),
            scope.get(AnalyticsTracker::class),
            scope.get(SessionStore::class)
        )
    }
}

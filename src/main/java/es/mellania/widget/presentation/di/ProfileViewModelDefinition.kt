/*
 * Builds a ProfileViewModel for Koin from thirteen scope lookups: a navigation coordinator, local
 * and cloud favourite use cases, a notifications fetch, a persistence read, storage,
 * configuration, session state and analytics. Each invocation resolves all thirteen again, and
 * whether they are shared instances depends on how each type is registered.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.common.result.ConfigInteractor
import app.common.result.StorageRepository
import app.masterdata.data.SessionStore
import app.usecase.notifications.NotificationsFetchUseCase
import app.navigation.coordinator.NavigationCoordinator
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteCloudShipmentFromFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteFavouriteUseCase
import es.mellania.widget.domain.usecases.favourites.GetCloudFavourites
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.presentation.profile.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileViewModel> {
    /**
     * consumedParams is unused, so nothing passed at injection time changes the result.
     */
    override fun invoke(scope: Scope, consumedParams: DefinitionParameters): ProfileViewModel {
        // Argument order is positional and differs from FavouriteViewModelDefinition. There,
        // GetFavouriteShipmentListUseCase comes before SaveFavouriteShipmentUseCase, while here
        // the save use case comes first.
        return ProfileViewModel(
            scope.get(NavigationCoordinator::class),
            scope.get(DeleteFavouriteUseCase::class),
            scope.get(DeleteAllFavouritesUseCase::class),
            scope.get(SaveFavouriteShipmentUseCase::class),
            scope.get(GetFavouriteShipmentListUseCase::class),
            scope.get(GetCloudFavourites::class),
            scope.get(DeleteCloudShipmentFromFavourites::class),
            scope.get(NotificationsFetchUseCase::class),
            scope.get(GetFromPersistenceUseCase::class),
            scope.get(StorageRepository::class),
            scope.get(ConfigInteractor::class),
            scope.get(SessionStore::class),
            scope.get(AnalyticsTracker::class)
        )
    }
}

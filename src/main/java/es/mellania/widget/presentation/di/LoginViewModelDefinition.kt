/*
 * Builds the LoginViewModel for Koin by resolving twenty collaborators from the given scope and
 * passing them positionally to its constructor. They cover key retrieval and sign-in, personal
 * data encryption, syncing and clearing of favourites, recents and searches, and local
 * persistence. They also include notification subscription, storage, configuration, event
 * dispatching and analytics, plus the version name string.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.auth.data.PersonalDataEncryptor
import app.common.result.ConfigInteractor
import app.common.result.StorageRepository
import app.searches.usecase.SyncSearches
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.login.GetPrivateKeyUseCase
import es.mellania.widget.domain.login.GetPublicKeyLoginUseCase
import es.mellania.widget.domain.login.SignInUseCase
import es.mellania.widget.domain.notifications.SubscribeNotifications
import es.mellania.widget.domain.notifications.UnsubscribeNotifications
import es.mellania.widget.domain.recents.DeleteAllRecentsUseCase
import es.mellania.widget.domain.recents.GetRecentSearchListUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.domain.usecases.favourites.SyncFavourites
import es.mellania.widget.presentation.login.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object LoginViewModelDefinition : (Scope, DefinitionParameters) -> LoginViewModel {
  /**
   * Each call to this function resolves all twenty dependencies again from the scope it receives.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {
    // The version name is looked up as a String qualified by the name VERSION_NAME. Without that
    // qualifier Koin would look for an unqualified String definition, which is a different
    // definition. Arguments evaluate left to right, so resolution follows the listed order.
    // Because none of the arguments is named, that order must match the constructor's parameters.
    return LoginViewModel(
        scope.get<GetPublicKeyLoginUseCase>(),
        scope.get<SignInUseCase>(),
        scope.get<GetPrivateKeyUseCase>(),
        scope.get<PersonalDataEncryptor>(),
        scope.get<SyncFavourites>(),
        scope.get<GetFavouriteShipmentListUseCase>(),
        scope.get<DeleteAllFavouritesUseCase>(),
        scope.get<SaveFavouriteShipmentUseCase>(),
        scope.get<GetRecentSearchListUseCase>(),
        scope.get<DeleteAllRecentsUseCase>(),
        scope.get<PutInPersistenceUseCase>(),
        scope.get<GetFromPersistenceUseCase>(),
        scope.get<SubscribeNotifications>(),
        scope.get<UnsubscribeNotifications>(),
        scope.get<StorageRepository>(),
        scope.get<String>(named("VERSION_NAME")),
        scope.get<ConfigInteractor>(),
        scope.get<EventDispatcher>(),
        scope.get<AnalyticsTracker>(),
        scope.get<SyncSearches>())
  }
}

/*
 * Builds the SearchViewModel for Koin from sixteen dependencies resolved in the given scope. They
 * cover shipment event lookup and suggestion lookup with details, and recent searches through
 * save, list and delete use cases. They also include generic persistence get, put and delete, and
 * saved searches with their own get, save, delete and suggestion use cases. Configuration,
 * analytics and the session store complete the set.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.common.result.ConfigInteractor
import app.masterdata.data.SessionStore
import app.searches.usecase.GetSearchSuggestions
import app.searches.usecase.GetSearches
import app.searches.usecase.SaveSearch
import es.mellania.widget.domain.commons.DeleteFromPersistenceUseCase
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.recents.DeleteRecentSearchUseCase
import es.mellania.widget.domain.recents.GetRecentSearchListUseCase
import es.mellania.widget.domain.recents.SaveRecentSearchUseCase
import es.mellania.widget.domain.shipping.GetShipmentEventListUseCase
import es.mellania.widget.domain.suggestion.GetSuggestionDetailsUseCase
import es.mellania.widget.domain.suggestion.GetSuggestionUseCase
import es.mellania.widget.domain.usecases.searches.DeleteSearch
import es.mellania.widget.presentation.search.SearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchViewModelDefinition : (Scope, DefinitionParameters) -> SearchViewModel {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchViewModel {
    // Each argument is positional, so its place here must match the constructor's parameter list.
    // Kotlin evaluates them left to right, and Koin fails at the first type without a definition.
    return SearchViewModel(
        scope.get<GetShipmentEventListUseCase>(),
        scope.get<GetSuggestionUseCase>(),
        scope.get<GetSuggestionDetailsUseCase>(),
        scope.get<SaveRecentSearchUseCase>(),
        scope.get<GetRecentSearchListUseCase>(),
        scope.get<DeleteFromPersistenceUseCase>(),
        scope.get<DeleteRecentSearchUseCase>(),
        scope.get<ConfigInteractor>(),
        scope.get<GetFromPersistenceUseCase>(),
        scope.get<PutInPersistenceUseCase>(),
        scope.get<GetSearches>(),
        scope.get<SaveSearch>(),
        scope.get<DeleteSearch>(),
        scope.get<GetSearchSuggestions>(),
        scope.get<AnalyticsTracker>(),
        scope.get<SessionStore>()
    )
  }
}

/*
 * Supplies Koin with a GetSearchSuggestions wired to the SearchDataSource and StorageRepository
 * resolved from the requesting scope.
 */
package es.mellania.widget.domain.di

import app.common.result.StorageRepository
import app.data.remote2.SearchDataSource
import app.searches.usecase.GetSearchSuggestions
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSearchSuggestionsFactory : (Scope, DefinitionParameters) -> GetSearchSuggestions {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSearchSuggestions {
        // The arguments must follow constructor order, with the data source first and the storage
        // repository second.
        return GetSearchSuggestions(
            scope.get<SearchDataSource>(),
            scope.get<StorageRepository>()
        )
    }
}

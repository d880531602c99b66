/*
 * Supplies Koin with a GetSearches wired to the SearchDataSource and StorageRepository resolved
 * from the requesting scope.
 */
package es.mellania.widget.domain.di

import app.common.result.StorageRepository
import app.data.remote2.SearchDataSource
import app.searches.usecase.GetSearches
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSearchesFactory : (Scope, DefinitionParameters) -> GetSearches {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSearches {
        // If either dependency has no definition, Koin throws here.
        return GetSearches(
            scope.get<SearchDataSource>(),
            scope.get<StorageRepository>()
        )
    }
}

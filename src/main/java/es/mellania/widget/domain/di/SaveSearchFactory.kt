/*
 * Supplies Koin with a SaveSearch built from the SearchDataSource and StorageRepository that the
 * requesting scope resolves.
 */
package es.mellania.widget.domain.di

import app.common.result.StorageRepository
import app.data.remote2.SearchDataSource
import app.searches.usecase.SaveSearch
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveSearchFactory : (Scope, DefinitionParameters) -> SaveSearch {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveSearch {
        // The data source is resolved before the storage repository, matching the constructor
        // order.
        return SaveSearch(
            scope.get<SearchDataSource>(),
            scope.get<StorageRepository>()
        )
    }
}

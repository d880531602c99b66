/*
 * Supplies Koin with a DeleteSearch backed by the scope's SearchDataSource and StorageRepository.
 */
package es.mellania.widget.domain.di

import app.common.result.StorageRepository
import app.data.remote2.SearchDataSource
import es.mellania.widget.domain.usecases.searches.DeleteSearch
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteSearchFactory : (Scope, DefinitionParameters) -> DeleteSearch {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteSearch {
        // Resolution follows the constructor order, data source first and then storage. A missing
        // definition makes Koin throw here.
        return DeleteSearch(
            scope.get<SearchDataSource>(),
            scope.get<StorageRepository>()
        )
    }
}

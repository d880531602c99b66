/*
 * Supplies a Koin definition that exposes a SearchesRepository under the SearchDataSource type.
 */
package es.mellania.widget.data.di

import app.data.datasource.SearchesNetworkDatasource
import app.data.remote.SearchesRepository
import app.shared.core.data.service.SearchesApiService
import app.data.remote2.SearchDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are unused; the second datasource argument is resolved by inferred type, and the cast
 * sets the lambda's result to SearchDataSource.
 */
val SearchesRepositoryDefinition: Function2<Scope, DefinitionParameters, SearchDataSource> = { single, parameters ->
    SearchesRepository(SearchesNetworkDatasource(single.get<SearchesApiService>(), single.get())) as SearchDataSource
}

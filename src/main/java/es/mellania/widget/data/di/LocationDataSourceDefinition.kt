/*
 * Supplies LocationDataSource as a LocationsDataRepository wrapping the LocationsApi resolved from
 * the same Koin scope.
 */
package es.mellania.widget.data.di

import app.network.api.LocationsApi
import app.data.remote2.LocationDataSource
import es.mellania.widget.data.repository.LocationsDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolving this fails if no LocationsApi definition is registered in the scope.
 */
internal val LocationDataSourceDefinition: Scope.(DefinitionParameters) -> LocationDataSource =
    {
        LocationsDataRepository(
            get<LocationsApi>(),
        )
    }

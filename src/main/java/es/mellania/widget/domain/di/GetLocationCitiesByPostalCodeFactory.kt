/*
 * Koin definition function that builds a GetLocationCitiesByPostalCode around the
 * LocationDataSource found in the calling scope.
 */
package es.mellania.widget.domain.di

import app.data.remote2.LocationDataSource
import es.mellania.widget.domain.usecases.locations.GetLocationCitiesByPostalCode
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetLocationCitiesByPostalCodeFactory : (Scope, DefinitionParameters) -> GetLocationCitiesByPostalCode {
    /**
     * The LocationDataSource is passed as locationsRepository; definition parameters are ignored,
     * so callers need not supply any.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLocationCitiesByPostalCode =
        GetLocationCitiesByPostalCode(locationsRepository = scope.get<LocationDataSource>())
}

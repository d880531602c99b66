/*
 * Produces a GetPoiAppointmentOfficeListsUseCase for Koin, taking its repository from the scope.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.location.GetPoiAppointmentOfficeListsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPoiAppointmentOfficeListsDefinition : (Scope, DefinitionParameters) -> GetPoiAppointmentOfficeListsUseCase {
    /**
     * Each call builds a new instance, and any reuse depends on how Koin registers this
     * definition.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): GetPoiAppointmentOfficeListsUseCase =
        GetPoiAppointmentOfficeListsUseCase(
            repository = scope.get()
        )
}

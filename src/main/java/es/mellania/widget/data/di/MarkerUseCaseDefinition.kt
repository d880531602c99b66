/*
 * Koin definition that creates a MarkerDatasource, aliased as MarkerUseCase, from two constructor
 * arguments that Koin resolves by type.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.usecase.MarkerDatasource as MarkerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MarkerUseCaseDefinition: Scope.(DefinitionParameters) -> MarkerUseCase = {
    MarkerUseCase(
        get(),
        get()
    )
}

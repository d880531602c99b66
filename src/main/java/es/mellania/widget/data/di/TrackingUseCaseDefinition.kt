/*
 * Koin definition that creates a TrackingUseCase from two constructor dependencies that Koin
 * resolves from the scope by type.
 */
package es.mellania.widget.data.di

import app.core.widget.data.usecase.TrackingUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val TrackingUseCaseDefinition: Scope.(DefinitionParameters) -> TrackingUseCase = {
    TrackingUseCase(
        get(),
        get()
    )
}

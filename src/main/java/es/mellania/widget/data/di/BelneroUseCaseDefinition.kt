/*
 * Koin definition that creates a BelneroDatasource, aliased as PaqbookUseCase, from two
 * constructor arguments that Koin resolves by type.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.usecase.BelneroDatasource as PaqbookUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BelneroUseCaseDefinition: Scope.(DefinitionParameters) -> PaqbookUseCase = {
    PaqbookUseCase(
        get(),
        get()
    )
}

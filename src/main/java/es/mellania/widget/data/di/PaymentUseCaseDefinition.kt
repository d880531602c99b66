/*
 * Koin definition that creates a PaymentDatasource, aliased as PaymentUseCase, from two
 * constructor arguments that Koin resolves by type.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.usecase.PaymentDatasource as PaymentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val PaymentUseCaseDefinition: Scope.(DefinitionParameters) -> PaymentUseCase = {
    PaymentUseCase(
        get(),
        get()
    )
}

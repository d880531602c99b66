/*
 * Builds a ReceiverDataUseCase from the scope's CustomsDataSource, the same source the other
 * customs factories use.
 */
package es.mellania.widget.domain.di

import app.data.remote2.CustomsDataSource
import app.customs.usecase.ReceiverDataUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are never read.
 */
val ReceiverDataUseCaseFactory: Function2<Scope, DefinitionParameters, ReceiverDataUseCase> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    ReceiverDataUseCase(
        scope.get<CustomsDataSource>(),
    )

}

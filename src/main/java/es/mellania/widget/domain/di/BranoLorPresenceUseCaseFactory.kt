package es.mellania.widget.domain.di

import app.data.remote2.BranoLorDataSource
import app.branolor.usecase.BranoLorPresenceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Shares BranoLorDataSource with the other closer card factories; definition parameters are
 * never read.
 */
val BranoLorPresenceUseCaseFactory: Function2<Scope, DefinitionParameters, BranoLorPresenceUseCase> =
    {
            scope: Scope,
            _: DefinitionParameters
        ->
        BranoLorPresenceUseCase(
            scope.get<BranoLorDataSource>(),
        )

    }

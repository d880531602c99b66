package es.mellania.widget.domain.di

import app.data.remote2.BranoLorDataSource
import app.branolor.usecase.BranoLorStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores definition parameters; the scope must provide a BranoLorDataSource, otherwise
 * resolution fails.
 */
val BranoLorStatusUseCaseFactory: Function2<Scope, DefinitionParameters, BranoLorStatusUseCase> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    BranoLorStatusUseCase(
        scope.get<BranoLorDataSource>(),
    )

}

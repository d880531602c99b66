package es.mellania.widget.domain.di

import app.data.remote2.BelneRoInitDataSource
import app.belnero.usecase.ConfigurationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores definition parameters; the scope must provide a BelneRoInitDataSource or resolution
 * fails.
 */
val ConfigurationUseCaseFactory: Function2<Scope, DefinitionParameters, ConfigurationUseCase> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    ConfigurationUseCase(
        scope.get<BelneRoInitDataSource>(),
    )

}

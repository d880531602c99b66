package es.mellania.widget.domain.di

import app.data.remote2.BranoLorDataSource
import app.branolor.usecase.SaveBranoLor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores definition parameters; resolution fails unless the scope can provide a
 * BranoLorDataSource.
 */
val SaveBranoLorFactory: Function2<Scope, DefinitionParameters, SaveBranoLor> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    SaveBranoLor(
        scope.get<BranoLorDataSource>(),
    )

}

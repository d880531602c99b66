package es.mellania.widget.domain.di

import app.data.remote2.BelneRoInitDataSource
import app.belnero.usecase.BelneroSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are never read; only the scoped BelneRoInitDataSource reaches the
 * constructor.
 */
val BelneroSettingsFactory: Function2<Scope, DefinitionParameters, BelneroSettings> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    BelneroSettings(
        scope.get<BelneRoInitDataSource>(),
    )

}

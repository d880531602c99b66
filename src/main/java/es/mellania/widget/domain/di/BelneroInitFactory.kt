package es.mellania.widget.domain.di

import app.data.remote2.BelneRoInitDataSource
import app.belnero.usecase.BelneroInit
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Shares BelneRoInitDataSource with the other belnero factories; parameters are ignored.
 */
val BelneroInitFactory: Function2<Scope, DefinitionParameters, BelneroInit> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    BelneroInit(
        scope.get<BelneRoInitDataSource>(),
    )

}

/*
 * Creates a CustomsStatusUseCase from the CustomsDataSource found in the given Koin scope.
 */
package es.mellania.widget.domain.di

import app.data.remote2.CustomsDataSource
import app.customs.usecase.CustomsStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call asks the scope for the data source; definition parameters are ignored.
 */
val CustomsStatusFactory: Function2<Scope, DefinitionParameters, CustomsStatusUseCase> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    CustomsStatusUseCase(
        scope.get<CustomsDataSource>(),
    )

}

/*
 * Builds a CustomsByCode use case from the CustomsDataSource resolved in the Koin scope.
 */
package es.mellania.widget.domain.di

import app.data.remote2.CustomsDataSource
import app.customs.usecase.CustomsByCode
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are never read.
 */
val CustomsByCodeFactory: Function2<Scope, DefinitionParameters, CustomsByCode> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    CustomsByCode(
        scope.get<CustomsDataSource>(),
    )

}

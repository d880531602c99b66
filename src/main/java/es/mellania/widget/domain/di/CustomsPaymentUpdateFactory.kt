/*
 * Wraps the scope's CustomsDataSource in a CustomsPaymentUpdate for the Koin container.
 */
package es.mellania.widget.domain.di

import app.data.remote2.CustomsDataSource
import app.customs.usecase.CustomsPaymentUpdate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The second lambda argument is unused, so passed parameters have no effect.
 */
val CustomsPaymentUpdateFactory: Function2<Scope, DefinitionParameters, CustomsPaymentUpdate> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    CustomsPaymentUpdate(
        scope.get<CustomsDataSource>(),
    )

}

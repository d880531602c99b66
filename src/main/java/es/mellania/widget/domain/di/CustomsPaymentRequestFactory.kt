/*
 * Builds a CustomsPaymentRequest use case from the scope's CustomsDataSource, ignoring any
 * definition parameters.
 */
package es.mellania.widget.domain.di

import app.data.remote2.CustomsDataSource
import app.customs.usecase.CustomsPaymentRequest
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolution fails if the scope cannot provide a CustomsDataSource.
 */
val CustomsPaymentRequestFactory: Function2<Scope, DefinitionParameters, CustomsPaymentRequest> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    CustomsPaymentRequest(
        scope.get<CustomsDataSource>(),
    )

}

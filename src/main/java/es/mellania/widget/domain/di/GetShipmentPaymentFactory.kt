/*
 * Builds a GetShipmentPayment use case backed by the ShipmentPaymentDataSource resolved from the
 * Koin scope.
 */
package es.mellania.widget.domain.di

import app.data.remote2.ShipmentPaymentDataSource
import app.payment.usecase.GetShipmentPayment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are discarded; a missing ShipmentPaymentDataSource makes resolution fail.
 */
val GetShipmentPaymentFactory: Function2<Scope, DefinitionParameters, GetShipmentPayment> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    GetShipmentPayment(
        scope.get<ShipmentPaymentDataSource>(),
    )

}

package es.mellania.widget.data.di

import app.data.datasource.PaymentGatewayNetworkDatasource
import app.data.remote.PaymentGatewayRepository
import app.shared.core.data.service.PaymentGatewayApiService
import app.data.remote2.ShipmentPaymentDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*****************************************************************
 * SHIPMENT PAYMENT GATEWAY
 *****************************************************************/
val PaymentGatewayRepositoryDefinition: Function2<Scope, DefinitionParameters, ShipmentPaymentDataSource> = { single, parameters ->
    PaymentGatewayRepository(
        PaymentGatewayNetworkDatasource(single.get<PaymentGatewayApiService>(), single.get())
    )
}

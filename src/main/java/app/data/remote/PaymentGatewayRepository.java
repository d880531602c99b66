/*
 * Turns ShipmentPaymentData into a payment-gateway request and returns, inside an Either whose
 * Left is a SearchFilter, the String that PaymentXmlMapper extracts from the service's
 * getPaymentXML response. The injected datasource supplies both the service and the request
 * wrapper, and no other state is kept.
 */
package app.data.remote;

import es.mellania.widget.data.datasource.PaymentXmlMapper;
import es.mellania.widget.data.network.mapper.paymentgateway.Domain2ApiMapperKt;
import es.mellania.widget.data.network.model.ApiPaymentGatewayRequest;
import es.mellania.widget.domain.model.ShipmentPaymentData;

import app.data.datasource.PaymentGatewayNetworkDatasource;
import app.error.SearchFilter;
import app.data.remote2.ShipmentPaymentDataSource;
import arrow.core.Either;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentGatewayRepository implements ShipmentPaymentDataSource {

    public final PaymentGatewayNetworkDatasource paymentGatewayNetworkDatasource;

    public PaymentGatewayRepository(PaymentGatewayNetworkDatasource  paymentGatewayNetworkDatasource) {
        Intrinsics.checkNotNullParameter(paymentGatewayNetworkDatasource, "paymentGatewayNetworkDatasource");
        this.paymentGatewayNetworkDatasource = paymentGatewayNetworkDatasource;
    }



    @Override
    public Either<SearchFilter, String> getShipmentPaymentUrl(ShipmentPaymentData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The mapping runs before request is called, so an exception thrown while mapping
        // propagates from here instead of becoming a Left.
        ApiPaymentGatewayRequest.ApiPaymentGateway gateway = Domain2ApiMapperKt.toApiPaymentGateway(data);
        return paymentGatewayNetworkDatasource.request(paymentGatewayNetworkDatasource.service.getPaymentXML(gateway),
                PaymentXmlMapper.INSTANCE);
    }
}

package app.data.remote;

import app.widget.core.data.datasource.CustomsNetworkDatasource;
import app.error.SearchFilter;
import app.data.remote2.CustomsDataSource;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$blockCustomPayment$1;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$deleteAllProcesses$1;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$deleteProcess$1;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$editAlias$1;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$getCircuit$1;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$getCustomsShipment$1;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$getCustomsStatus$1;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$getHistorical$1;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$getPaymentConfirmation$1;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$getPaymentTicket$1;
import es.mellania.widget.data.datasource.CustomsNetworkDatasource$updateShipmentInfo$1;
import es.mellania.widget.data.network.mapper.customs.Api2DomainMapperKt;
import es.mellania.widget.data.network.mapper.customs.Domain2ApiMapperKt;
import es.mellania.widget.data.network.model.ApiCustomsRequest;
import es.mellania.widget.domain.model.customs.Circuit;
import es.mellania.widget.domain.model.customs.CustomOperation;
import es.mellania.widget.domain.model.customs.CustomsBlock;
import es.mellania.widget.domain.model.customs.CustomsInfoPayment;
import es.mellania.widget.domain.model.customs.CustomsShipment;
import es.mellania.widget.domain.model.customs.PaymentInfo;
import es.mellania.widget.domain.model.customs.ReceiverData;

import java.util.List;

/**
 * Implementation of [CustomsDataSource]
 *
 * Houses a [CustomsNetworkDatasource] we use to get/set customs services.
 */
public final class CustomsRepository implements CustomsDataSource {
    public final CustomsNetworkDatasource customsDatasource;

    public CustomsRepository(CustomsNetworkDatasource customsNetworkDatasource) {
        this.customsDatasource = customsNetworkDatasource;
    }

    @Override
    public w.b.a_2<SearchFilter, List<CustomsShipment>> getCustomsShipments() {
        // The shipment list is fetched through the getHistorical endpoint. The call object is
        // built before requestData runs, and the paired INSTANCE mapper turns the response into
        // CustomsShipment items.
        return customsDatasource.requestData(customsDatasource.apiService.getHistorical(),
                CustomsNetworkDatasource$getHistorical$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, c0.n> clearCustoms() {
        // Clears every customs process at once through deleteAllProcesses, while cancelCustoms
        // removes a single one by code.
        return customsDatasource.requestData(customsDatasource.apiService.deleteAllProcesses(),
                CustomsNetworkDatasource$deleteAllProcesses$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, c0.n> updateReceiverData(String code, ReceiverData receiverData) {
        // Mapping runs eagerly, before any request is built, so anything the mapper throws leaves
        // this method directly rather than inside the returned value.
        ApiCustomsRequest.ApiCustomsInfo info = Api2DomainMapperKt.toApiRequest(receiverData);
        return customsDatasource.requestData(customsDatasource.apiService.updateShipmentInfo(code, info),
                CustomsNetworkDatasource$updateShipmentInfo$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, CustomsShipment> getCustomsShipment(String shipmentCode) {
        // Unlike the other methods in this class, this one goes through request rather than
        // requestData. Keep the mapper paired with whichever of the two is used.
        return customsDatasource.request(customsDatasource.apiService.getCustomsShipment(shipmentCode),
                CustomsNetworkDatasource$getCustomsShipment$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, CustomOperation.CustomStatus> getCustomStatus(String shipmentCode) {
        return customsDatasource.requestData(customsDatasource.apiService.getCustomsStatus(shipmentCode),
                CustomsNetworkDatasource$getCustomsStatus$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, Circuit> getCircuit(String shipmentCode) {
        return customsDatasource.requestData(customsDatasource.apiService.getCircuit(shipmentCode),
                CustomsNetworkDatasource$getCircuit$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, String> getPaymentUrl(PaymentInfo paymentInfo) {
        // PaymentInfo is converted first. The returned String is whatever the getPaymentTicket
        // mapper extracts from the response.
        ApiCustomsRequest.ApiCustomsPaymentInformation information =
                Domain2ApiMapperKt.toApiCustomsPaymentInformation(paymentInfo);
        return customsDatasource.requestData(customsDatasource.apiService.getPaymentTicket(information),
                CustomsNetworkDatasource$getPaymentTicket$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, c0.n> cancelCustoms(String code) {
        return customsDatasource.requestData(customsDatasource.apiService.deleteProcess(code),
                CustomsNetworkDatasource$deleteProcess$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, c0.n> releaseCustoms(String code, String alias) {
        // Releasing is done by sending the alias for this code through editAlias, wrapped in
        // ApiCustomsAlias.
        return customsDatasource.requestData(
                customsDatasource.apiService.editAlias(code, new ApiCustomsRequest.ApiCustomsAlias(alias)),
                CustomsNetworkDatasource$editAlias$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, c0.n> blockCustoms(CustomsBlock customsBlock) {
        ApiCustomsRequest.ApiCustomsBlock block = Domain2ApiMapperKt.toApiBlockRequest(customsBlock);
        return customsDatasource.requestData(customsDatasource.apiService.blockCustomPayment(block),
                CustomsNetworkDatasource$blockCustomPayment$1.INSTANCE);
    }

    @Override
    public w.b.a_2<SearchFilter, String> getCustomsPaymentReference(
            CustomsInfoPayment customsInfoPayment) {
        // The reference comes from the payment-confirmation endpoint, not from the ticket call
        // used by getPaymentUrl.
        ApiCustomsRequest.ApiPaymentConfirmation confirmation =
                Domain2ApiMapperKt.toApiPaymentRequest(customsInfoPayment);
        return customsDatasource.requestData(customsDatasource.apiService.getPaymentConfirmation(confirmation),
                CustomsNetworkDatasource$getPaymentConfirmation$1.INSTANCE);
    }
}

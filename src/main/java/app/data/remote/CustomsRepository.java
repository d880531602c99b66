/*
 * Adapts the customs data-source interface onto an injected network datasource. Each method picks
 * one call from the datasource's apiService and hands it to requestData or request, together with
 * a singleton mapper or action object, and returns the Either that comes back, with a SearchFilter
 * on the left when it fails. Methods that take domain objects first turn them into
 * ApiCustomsRequest bodies with the Kotlin mapper functions. The class keeps no state of its own
 * beyond that datasource.
 */
package app.data.remote;

import arrow.core.Either;
import es.mellania.widget.data.usecase.CustomsDatasource;
import app.error.SearchFilter;
import app.data.remote2.CustomsDataSource;
import es.mellania.widget.data.datasource.BlockCustomPaymentAction;
import es.mellania.widget.data.datasource.DeleteAllProcessesAction;
import es.mellania.widget.data.datasource.DeleteProcessAction;
import es.mellania.widget.data.datasource.EditAliasAction;
import es.mellania.widget.data.datasource.GetCircuitMapper;
import es.mellania.widget.data.datasource.GetCustomsShipmentMapper;
import es.mellania.widget.data.datasource.GetCustomsStatusMapper;
import es.mellania.widget.data.datasource.GetHistoricalMapper;
import es.mellania.widget.data.datasource.GetPaymentConfirmationMapper;
import es.mellania.widget.data.datasource.GetPaymentTicketMapper;
import es.mellania.widget.data.datasource.UpdateShipmentInfoAction;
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

import kotlin.Unit;

/**
 * Implementation of [CustomsDataSource]
 *
 * Houses a [CustomsNetworkDatasource] we use to get/set customs services.
 */
public final class CustomsRepository implements CustomsDataSource {
    /**
     * Shared by every method: both the apiService that builds each call and the
     * requestData/request helpers that run it come from this one object.
     */
    public final CustomsDatasource customsDatasource;

    public CustomsRepository(CustomsDatasource customsNetworkDatasource) {
        this.customsDatasource = customsNetworkDatasource;
    }

    @Override
    public Either<SearchFilter, List<CustomsShipment>> getCustomsShipments() {
        // Fetches the procedure history, and GetHistoricalMapper turns the answer into the list of
        // shipments.
        return customsDatasource.requestData(customsDatasource.apiService.getProcedureHistory(),
                GetHistoricalMapper.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Unit> clearCustoms() {
        // Deletes the whole shipment history, so success carries no data and the right side is
        // just Unit.
        return customsDatasource.requestData(customsDatasource.apiService.deleteShipmentHistory(),
                DeleteAllProcessesAction.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Unit> updateReceiverData(String code, ReceiverData receiverData) {
        // The receiver data is first converted into the ApiCustomsInfo body, which is then sent
        // with the shipment code to updateShipment.
        ApiCustomsRequest.ApiCustomsInfo info = Api2DomainMapperKt.toApiRequest(receiverData);
        return customsDatasource.requestData(customsDatasource.apiService.updateShipment(code, info),
                UpdateShipmentInfoAction.INSTANCE);
    }

    @Override
    public Either<SearchFilter, CustomsShipment> getCustomsShipment(String shipmentCode) {
        // Unlike the other methods in this class, this one goes through request rather than
        // requestData, with GetCustomsShipmentMapper building the single shipment.
        return customsDatasource.request(customsDatasource.apiService.getShipmentDetail(shipmentCode),
                GetCustomsShipmentMapper.INSTANCE);
    }

    @Override
    public Either<SearchFilter, CustomOperation.CustomStatus> getCustomStatus(String shipmentCode) {
        // Status and circuit both query by shipment code and differ only in the endpoint and the
        // mapper.
        return customsDatasource.requestData(customsDatasource.apiService.getCustomStatus(shipmentCode),
                GetCustomsStatusMapper.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Circuit> getCircuit(String shipmentCode) {
        return customsDatasource.requestData(customsDatasource.apiService.getCircuits(shipmentCode),
                GetCircuitMapper.INSTANCE);
    }

    @Override
    public Either<SearchFilter, String> getPaymentUrl(PaymentInfo paymentInfo) {
        // The payment info becomes an ApiCustomsPaymentInformation body, and the returned string
        // comes from GetPaymentTicketMapper applied to the invoice answer.
        ApiCustomsRequest.ApiCustomsPaymentInformation information =
                Domain2ApiMapperKt.toApiCustomsPaymentInformation(paymentInfo);
        return customsDatasource.requestData(customsDatasource.apiService.requestPaymentInvoice(information),
                GetPaymentTicketMapper.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Unit> cancelCustoms(String code) {
        // Deletes one shipment by code, whereas clearCustoms removes the whole history.
        return customsDatasource.requestData(customsDatasource.apiService.deleteShipment(code),
                DeleteProcessAction.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Unit> releaseCustoms(String code, String alias) {
        // The alias is wrapped in an ApiCustomsAlias and sent to updateShipmentAlias for the given
        // code, and EditAliasAction maps the answer to Unit.
        return customsDatasource.requestData(
                customsDatasource.apiService.updateShipmentAlias(code, new ApiCustomsRequest.ApiCustomsAlias(alias)),
                EditAliasAction.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Unit> blockCustoms(CustomsBlock customsBlock) {
        // The block request is converted to ApiCustomsBlock and sent to updatePaymentBlocks, which
        // takes no shipment code of its own.
        ApiCustomsRequest.ApiCustomsBlock block = Domain2ApiMapperKt.toApiBlockRequest(customsBlock);
        return customsDatasource.requestData(customsDatasource.apiService.updatePaymentBlocks(block),
                BlockCustomPaymentAction.INSTANCE);
    }

    @Override
    public Either<SearchFilter, String> getCustomsPaymentReference(
            CustomsInfoPayment customsInfoPayment) {
        // Confirms the payment with a body built by toApiPaymentRequest, and
        // GetPaymentConfirmationMapper yields the reference string.
        ApiCustomsRequest.ApiPaymentConfirmation confirmation =
                Domain2ApiMapperKt.toApiPaymentRequest(customsInfoPayment);
        return customsDatasource.requestData(customsDatasource.apiService.confirmCustomsPayment(confirmation),
                GetPaymentConfirmationMapper.INSTANCE);
    }
}

/*
 * Declares customs operations, most of them keyed by a user formulary token. They list and fetch
 * shipments, read status and circuit, update receiver data, cancel, block and release, and obtain
 * payment values. Each call returns an Either with a SearchFilter error on the left. A Unit right
 * side means success with no payload, while getPaymentUrl and getCustomsPaymentReference return a
 * String.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.customs.Circuit;
import es.mellania.widget.domain.model.customs.CustomOperation;
import es.mellania.widget.domain.model.customs.CustomsBlock;
import es.mellania.widget.domain.model.customs.CustomsInfoPayment;
import es.mellania.widget.domain.model.customs.CustomsShipment;
import es.mellania.widget.domain.model.customs.PaymentInfo;
import es.mellania.widget.domain.model.customs.ReceiverData;

import java.util.List;

import kotlin.Unit;

import arrow.core.Either;

/**
 * Customs data source.
 */
public interface CustomsDataSource {

    Either<SearchFilter, List<CustomsShipment>> getCustomsShipments();

    Either<SearchFilter, CustomOperation.CustomStatus> getCustomStatus(
            String userFormularyToken);

    Either<SearchFilter, Circuit> getCircuit(
            String userFormularyToken);

    Either<SearchFilter, Unit> cancelCustoms(String userFormularyToken);

    Either<SearchFilter, Unit> clearCustoms();

    Either<SearchFilter, CustomsShipment> getCustomsShipment(
            String userFormularyToken);

    /**
     * Keyed by a parameter named token, not userFormularyToken like most other methods here.
     */
    Either<SearchFilter, Unit> updateReceiverData(
            String token,
            ReceiverData receiverData);

    Either<SearchFilter, String> getPaymentUrl(PaymentInfo paymentInfo);

    Either<SearchFilter, String> getCustomsPaymentReference(
            CustomsInfoPayment customsInfoPayment);

    Either<SearchFilter, Unit> blockCustoms(CustomsBlock customsBlock);

    /**
     * Takes the formulary token plus a service cause string, whereas blockCustoms takes a single
     * CustomsBlock object.
     */
    Either<SearchFilter, Unit> releaseCustoms(
            String userFormularyToken,
            String serviceCause);
}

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

import w.b.a_2;

/**
 * Customs data source.
 */
public interface CustomsDataSource {

    a_2<SearchFilter, List<CustomsShipment>> getCustomsShipments();

    a_2<SearchFilter, CustomOperation.CustomStatus> getCustomStatus(
            String userFormularyToken);

    a_2<SearchFilter, Circuit> getCircuit(
            String userFormularyToken);

    a_2<SearchFilter, Unit> cancelCustoms(String userFormularyToken);

    /**
     * Takes no token, so unlike cancelCustoms it cannot target a single formulary through its
     * arguments.
     */
    a_2<SearchFilter, Unit> clearCustoms();

    a_2<SearchFilter, CustomsShipment> getCustomsShipment(
            String userFormularyToken);

    /**
     * This is the only call keyed by a parameter named token rather than userFormularyToken.
     */
    a_2<SearchFilter, Unit> updateReceiverData(
            String token,
            ReceiverData receiverData);

    /**
     * Both payment calls return a plain String, not a parsed URL or reference type.
     */
    a_2<SearchFilter, String> getPaymentUrl(PaymentInfo paymentInfo);

    a_2<SearchFilter, String> getCustomsPaymentReference(
            CustomsInfoPayment customsInfoPayment);

    a_2<SearchFilter, Unit> blockCustoms(CustomsBlock customsBlock);

    /**
     * userFormularyToken and serviceCause are both Strings, so their order is not enforced by the
     * types.
     */
    a_2<SearchFilter, Unit> releaseCustoms(
            String userFormularyToken,
            String serviceCause);
}

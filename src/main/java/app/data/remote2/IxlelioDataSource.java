package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.IxlelioResponse;
import es.mellania.widget.domain.model.PaymentConfirm;
import es.mellania.widget.domain.model.PaymentConfirmResponse;
import es.mellania.widget.domain.model.ShipmentData;

import w.b.a_2;

/**
 * Ixlelio data source.
 */
public interface IxlelioDataSource {

    /**
     * cuentaDeposito and cpOrigen are both Strings, so swapping them still compiles.
     */
    a_2<SearchFilter, IxlelioResponse> requestIxlelio(
            ShipmentData shipmentData,
            String cuentaDeposito,
            String cpOrigen);

    a_2<SearchFilter, PaymentConfirmResponse> confirmPayment(
            PaymentConfirm paymentConfirm);
}

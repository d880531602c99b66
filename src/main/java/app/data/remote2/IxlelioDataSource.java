/*
 * requestIxlelio takes shipment data and two strings, cuentaDeposito and cpOrigen, and returns an
 * IxlelioResponse. confirmPayment takes a PaymentConfirm. Both return an Either with a
 * SearchFilter error.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.IxlelioResponse;
import es.mellania.widget.domain.model.PaymentConfirm;
import es.mellania.widget.domain.model.PaymentConfirmResponse;
import es.mellania.widget.domain.model.ShipmentData;

import arrow.core.Either;

/**
 * Ixlelio data source.
 */
public interface IxlelioDataSource {

    Either<SearchFilter, IxlelioResponse> requestIxlelio(
            ShipmentData shipmentData,
            String cuentaDeposito,
            String cpOrigen);

    Either<SearchFilter, PaymentConfirmResponse> confirmPayment(
            PaymentConfirm paymentConfirm);
}

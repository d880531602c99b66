/*
 * Turns shipment payment data into a payment URL string, or returns a SearchFilter error on
 * failure.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.ShipmentPaymentData;

import arrow.core.Either;

/**
 * Shipment payment data source.
 */
public interface ShipmentPaymentDataSource {

    Either<SearchFilter, String> getShipmentPaymentUrl(
            ShipmentPaymentData shipmentPaymentData);
}

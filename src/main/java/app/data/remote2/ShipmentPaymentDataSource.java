package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.ShipmentPaymentData;

import w.b.a_2;

/**
 * Shipment payment data source.
 */
public interface ShipmentPaymentDataSource {

    /**
     * The payment URL comes back as a plain String.
     */
    a_2<SearchFilter, String> getShipmentPaymentUrl(
            ShipmentPaymentData shipmentPaymentData);
}

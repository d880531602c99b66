/*
 * Declares setters for shipment data and office form data, getters returning each as an Either
 * with a SearchFilter alternative, and a reset operation.
 */
package app.shipment.presentation;

import es.mellania.widget.domain.model.ShipmentData;
import es.mellania.widget.domain.model.ShipmentOfficeFormData;

import app.error.SearchFilter;

import arrow.core.Either;

public interface ShipmentViewModel {
    void setOfficeFormData(ShipmentOfficeFormData shipmentOfficeFormData);

    void setShipmentData(ShipmentData shipmentData);

    Either<SearchFilter, ShipmentData> getShipmentDataFlow();

    Either<SearchFilter, ShipmentOfficeFormData> getOfficeFormDataFlow();

    void reset();
}

package app.shipment.presentation;

import es.mellania.widget.domain.model.ShipmentData;
import es.mellania.widget.domain.model.ShipmentOfficeFormData;

import app.error.SearchFilter;

public interface ShipmentViewModel {
    void setOfficeFormData(ShipmentOfficeFormData shipmentOfficeFormData);

    void setShipmentData(ShipmentData shipmentData);

    /**
     * The flow getters expose the same ShipmentData and ShipmentOfficeFormData types that the
     * setters accept.
     */
    w.b.a_2<SearchFilter, ShipmentData> getShipmentDataFlow();

    w.b.a_2<SearchFilter, ShipmentOfficeFormData> getOfficeFormDataFlow();

    void reset();
}

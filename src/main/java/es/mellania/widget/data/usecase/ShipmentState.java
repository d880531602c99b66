/*
 * Mutable holder for one shipment and one office form value; both fields stay null until assigned.
 */
package es.mellania.widget.data.usecase;

import es.mellania.widget.domain.model.ShipmentData;
import es.mellania.widget.domain.model.ShipmentOfficeFormData;

public final class ShipmentState {
    public ShipmentData shipmentReuse;
    public ShipmentOfficeFormData officeFormReuse;
}

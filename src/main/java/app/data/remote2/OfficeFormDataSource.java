/*
 * Submits shipment office form data in one call and returns either an OfficeFormResponse or a
 * SearchFilter error.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.OfficeFormResponse;
import es.mellania.widget.domain.model.ShipmentOfficeFormData;

import arrow.core.Either;

/**
 * Office form data source.
 */
public interface OfficeFormDataSource {

    Either<SearchFilter, OfficeFormResponse> submitOfficeForm(
            ShipmentOfficeFormData shipmentOfficeFormData);
}

package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.OfficeFormResponse;
import es.mellania.widget.domain.model.ShipmentOfficeFormData;

import w.b.a_2;

/**
 * Office form data source.
 */
public interface OfficeFormDataSource {

    /**
     * The whole form goes in one call; this interface offers no partial update.
     */
    a_2<SearchFilter, OfficeFormResponse> submitOfficeForm(
            ShipmentOfficeFormData shipmentOfficeFormData);
}

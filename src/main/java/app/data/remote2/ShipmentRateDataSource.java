/*
 * From the same ZalviViaData input, one method returns a single price as a String and the other a
 * list of ShipmentRate values. Both are wrapped in an Either with a SearchFilter error.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.shipment.ShipmentRate;

import java.util.List;

import arrow.core.Either;

/**
 * Shipment rate data source.
 */
public interface ShipmentRateDataSource {

    Either<SearchFilter, String> getShipmentPrice(ZalviViaData zalviViaData);

    Either<SearchFilter, List<ShipmentRate>> getShipmentRates(ZalviViaData zalviViaData);
}

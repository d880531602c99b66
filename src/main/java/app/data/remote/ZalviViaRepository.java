/*
 * Each method maps ZalviViaData to an API request, sends it through the datasource's apiService,
 * and passes request a lambda that pulls the needed part out of the response. A null response, or
 * a null rates list, makes the lambda return null; how request handles that null is up to
 * ZalviViaDataSource. Mapping runs before the call, so a mapping exception propagates rather than
 * becoming a Left.
 */
package app.data.remote;

import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.shipment.ShipmentRate;

import app.data.datasource.ZalviViaDataSource;
import es.mellania.widget.data.network.mapper.zalvivia.Api2DomainMapperKt;
import es.mellania.widget.data.network.mapper.zalvivia.Domain2ApiMapperKt;
import app.error.SearchFilter;
import app.data.remote2.ShipmentRateDataSource;
import arrow.core.Either;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the simple-shipment service for the parcel's rates and its office's pre-registration code.
 */
public final class ZalviViaRepository implements ShipmentRateDataSource {

    public final ZalviViaDataSource zalviViaDataSource;

    public ZalviViaRepository(ZalviViaDataSource zalviViaDataSource) {
        Intrinsics.checkNotNullParameter(zalviViaDataSource, "zalviViaDataSource");
        this.zalviViaDataSource = zalviViaDataSource;
    }

    @Override
    public Either<SearchFilter, String> getShipmentPrice(ZalviViaData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The String returned is the preRegisterCode of the preRegister response.
        return zalviViaDataSource.request(zalviViaDataSource.apiService.preRegister(Domain2ApiMapperKt.toApiPreRegister(data)),
                response -> response != null ? response.getPreRegisterCode() : null);
    }

    @Override
    public Either<SearchFilter, List<ShipmentRate>> getShipmentRates(ZalviViaData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return zalviViaDataSource.request(zalviViaDataSource.apiService.getRates(Domain2ApiMapperKt.toApiRates(data)),
                response -> response == null || response.getRates() == null ? null
                        : CollectionsKt.map(response.getRates(), Api2DomainMapperKt::toDomainRates));
    }
}

package app.data.remote;

import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.shipment.ShipmentRate;
import es.mellania.widget.domain.model.shipment.ShipmentRateExtra;

import app.data.datasource.ZalviViaDataSource;
import app.error.SearchFilter;
import app.data.remote2.ShipmentRateDataSource;
import arrow.core.Either;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every method returns a Success with fixed values whatever data holds. The stored datasource is
 * never read in this class.
 */
public final class ZalviViaRepository implements ShipmentRateDataSource {

    public final ZalviViaDataSource zalviViaDataSource;

    public ZalviViaRepository(ZalviViaDataSource zalviViaDataSource) {
        Intrinsics.checkNotNullParameter(zalviViaDataSource, "zalviViaDataSource");
        this.zalviViaDataSource = zalviViaDataSource;
    }

    // Fixed value; the datasource is not queried.
    @Override
    public Either<SearchFilter, String> getShipmentPrice(ZalviViaData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The literal "preRegisterCode" is returned rather than anything computed from data.
        return new Either.Right<>("preRegisterCode");
    }

    // Fixed rates; the datasource is not queried.
    @Override
    public Either<SearchFilter, List<ShipmentRate>> getShipmentRates(ZalviViaData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Returns two rates in fixed order, ids 0 and 1. Premium has 7.5 and 10.0, standard has
        // 5.1 and 7.0. Each has a 1.5 complement plus an extra of 1.0 or 0.4.
        List<ShipmentRate> rates = CollectionsKt.listOf(new ShipmentRate[]{
                new ShipmentRate(0, "Entrega en 24/48 horas", ShipmentRate.Type.PREMIUM, 7.5, 10.0,
                        CollectionsKt.listOf(new ShipmentRateExtra(0, "Complement", 1.5)),
                        CollectionsKt.listOf(new ShipmentRateExtra(1, "Extra value", 1.0))),
                new ShipmentRate(1, "Entrega en 48/72 horas", ShipmentRate.Type.STANDARD, 5.1, 7.0,
                        CollectionsKt.listOf(new ShipmentRateExtra(0, "Complement", 1.5)),
                        CollectionsKt.listOf(new ShipmentRateExtra(1, "Extra value", 0.4)))});
        return new Either.Right<>(rates);
    }
}

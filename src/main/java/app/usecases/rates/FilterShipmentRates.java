/*
 * Fetches the rates for a shipment and returns only the standard and premium ones. There are three
 * failure cases: a null parameter gives a NameFilter Left, a null or empty rate list gives
 * OpenFilter, and a repository Left is passed on as it is.
 */
package app.usecases.rates;

import app.data.remote2.ShipmentRateDataSource;
import app.error.SearchFilter;
import app.usecase.FlowUseCase;

import arrow.core.Either;

import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.domain.model.shipment.ShipmentRate;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class FilterShipmentRates extends FlowUseCase {
    public final ShipmentRateDataSource repository;

    public FilterShipmentRates(ShipmentRateDataSource repository) {
        this.repository = repository;
    }

    @Override
    public Either execute(Object param) {
        // A parameter of another type throws ClassCastException; null goes on to the check below.
        ZalviViaData data = (ZalviViaData) param;
        Either result;
        if (data == null) {
            result = new Either.Left<>(new SearchFilter.NameFilter("Simple shipment data is null"));
        } else {
            Either<SearchFilter, List<ShipmentRate>> rates = repository.getShipmentRates(data);
            if (rates instanceof Either.Right) {
                List<ShipmentRate> value = (List<ShipmentRate>) ((Either.Right) rates).getB();
                // Only a missing or empty source list is an error. A non-empty list with no
                // standard or premium rate returns Right of an empty list.
                if (value == null || value.isEmpty()) {
                    result = new Either.Left<>(SearchFilter.OpenFilter.INSTANCE);
                } else {
                    // Keep only standard and premium rates, then drop the null entries
                    List<ShipmentRate> filtered = new ArrayList<>();
                    // A null entry has a null type, so it matches neither check. For example,
                    // [standard rate, null, premium rate] keeps the two rates in their order.
                    for (ShipmentRate rate : value) {
                        if ((rate != null ? rate.getType() : null) == ShipmentRate.Type.STANDARD
                                || (rate != null ? rate.getType() : null) == ShipmentRate.Type.PREMIUM) {
                            filtered.add(rate);
                        }
                    }
                    List<ShipmentRate> resultList = new ArrayList<>();
                    for (ShipmentRate rate : filtered) {
                        if (rate != null) {
                            resultList.add(rate);
                        }
                    }
                    result = new Either.Right<>(resultList);
                }
            } else {
                if (!(rates instanceof Either.Left)) {
                    throw new NoWhenBranchMatchedException();
                }
                // The repository's SearchFilter error is rewrapped in a new Left.
                result = new Either.Left<>((SearchFilter) ((Either.Left) rates).getA());
            }
        }
        return result;
    }
}

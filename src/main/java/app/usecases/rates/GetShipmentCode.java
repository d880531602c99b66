/*
 * Fetches the shipment price string for a ZalviViaData from the repository and returns it as a
 * Right when it is non-empty. A null parameter gives a NameFilter Left, a null or empty price
 * gives OpenFilter, and a repository Left is passed on unchanged.
 */
package app.usecases.rates;

import app.data.remote2.ShipmentRateDataSource;
import app.error.SearchFilter;
import app.usecase.FlowUseCase;

import arrow.core.Either;

import es.mellania.widget.domain.model.ZalviViaData;

import kotlin.NoWhenBranchMatchedException;

public final class GetShipmentCode extends FlowUseCase {
    public final ShipmentRateDataSource repository;

    public GetShipmentCode(ShipmentRateDataSource repository) {
        this.repository = repository;
    }

    @Override
    public Either execute(Object param) {
        // A parameter of another type throws ClassCastException; null reaches the else branch.
        ZalviViaData data = (ZalviViaData) param;
        Either result;
        if (data != null) {
            Either<SearchFilter, String> price = repository.getShipmentPrice(data);
            if (price instanceof Either.Right) {
                String value = (String) ((Either.Right) price).getB();
                // Null and "" are treated alike, but a whitespace-only price such as " " has
                // length 1 and is returned.
                if (value == null || value.length() == 0) {
                    result = new Either.Left<>(SearchFilter.OpenFilter.INSTANCE);
                } else {
                    result = new Either.Right<>(value);
                }
            } else {
                if (!(price instanceof Either.Left)) {
                    throw new NoWhenBranchMatchedException();
                }
                // The repository's error is rewrapped, not replaced.
                result = new Either.Left<>((SearchFilter) ((Either.Left) price).getA());
            }
        } else {
            result = new Either.Left<>(new SearchFilter.NameFilter("No simple shipment parameter"));
        }
        return result;
    }
}

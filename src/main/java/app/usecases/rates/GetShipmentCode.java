package app.usecases.rates;

import app.data.remote2.ShipmentRateDataSource;
import app.error.SearchFilter;
import app.usecase.FlowUseCase;

import core.functional.Result;

import es.mellania.widget.domain.model.ZalviViaData;

import kotlin.NoWhenBranchMatchedException;

public final class GetShipmentCode extends FlowUseCase {
    public final ShipmentRateDataSource repository;

    public GetShipmentCode(ShipmentRateDataSource repository) {
        this.repository = repository;
    }

    @Override
    public Result execute(Object param) {
        // Any other parameter type throws ClassCastException; only null gets the named failure
        // below.
        ZalviViaData data = (ZalviViaData) param;
        Result result;
        if (data != null) {
            // The returned value is the price string the repository gives for this shipment data.
            Result<SearchFilter, String> price = repository.getShipmentPrice(data);
            if (price instanceof Result.Success) {
                String value = (String) ((Result.Success) price).value;
                // Null or "" is reported as OpenFilter failure, so a Success always carries at
                // least one character.
                if (value == null || value.length() == 0) {
                    result = new Result.Failure<>(SearchFilter.OpenFilter.INSTANCE);
                } else {
                    result = new Result.Success<>(value);
                }
            } else {
                // Any Result that is neither Success nor Failure throws.
                if (!(price instanceof Result.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                // The repository's error is passed through unchanged.
                result = new Result.Failure<>((SearchFilter) ((Result.Failure) price).value);
            }
        } else {
            result = new Result.Failure<>(new SearchFilter.NameFilter("No simple shipment parameter"));
        }
        return result;
    }
}

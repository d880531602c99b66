package app.usecase.shipment;

import app.error.SearchFilter;
import app.shipment.presentation.ShipmentViewModel;
import app.usecase.FlowUseCase;

import arrow.core.Either;

/**
 * Use case that clean the shipment cached in memory
 *
 * @property memoryRepository Repository of data saved in memory through a view model
 */
public final class ClearMemoryCache extends FlowUseCase {
    /**
     * Held for the life of the use case; every matching request resets this same view model.
     */
    public final ShipmentViewModel memoryRepository;

    public ClearMemoryCache(ShipmentViewModel memoryRepository) {
        this.memoryRepository = memoryRepository;
    }

    @Override
    public Either execute(Object param) {
        Either result;
        // Only a CacheRequest clears the cache. Any other parameter, null included, leaves it
        // untouched and fails.
        if (param instanceof CacheRequest) {
            memoryRepository.reset();
            result = new Either.Right<>("Correct");
        } else {
            result = new Either.Left<>(new SearchFilter.NameFilter(""));
        }
        return result;
    }

    /**
     * Marker type with no state; its class alone selects the reset.
     */
    public static final class CacheRequest {}
}

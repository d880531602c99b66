/*
 * Returns the customs shipments result from the data source as it is, ignoring the execute
 * argument, so errors arrive as the source's own Left.
 */
package app.customs.usecase;

import app.data.remote2.CustomsDataSource;

import app.usecase.FlowUseCase;

import arrow.core.Either;

public final class CustomsUseCase extends FlowUseCase {
    public final CustomsDataSource customsRepository;

    public CustomsUseCase(CustomsDataSource CustomsDataSource) {
        this.customsRepository = CustomsDataSource;
    }

    @Override
    public Either execute(Object obj) {
        return this.customsRepository.getCustomsShipments();
    }
}

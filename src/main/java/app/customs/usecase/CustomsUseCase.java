package app.customs.usecase;

import app.data.remote2.CustomsDataSource;

import app.usecase.FlowUseCase;

import core.result.Result2;

public final class CustomsUseCase extends FlowUseCase {
    public final CustomsDataSource customsRepository;

    public CustomsUseCase(CustomsDataSource CustomsDataSource) {
        this.customsRepository = CustomsDataSource;
    }

    @Override
    public Result2 execute(Object obj) {
        // Ignores its parameter and returns the shipments result unchanged, failures included.
        return this.customsRepository.getCustomsShipments();
    }
}

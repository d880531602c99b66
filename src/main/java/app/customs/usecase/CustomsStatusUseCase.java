package app.customs.usecase;

import app.data.remote2.CustomsDataSource;

import app.usecase.FlowUseCase;

import core.result.Result2;

public final class CustomsStatusUseCase extends FlowUseCase {
    public final CustomsDataSource repository;

    public CustomsStatusUseCase(CustomsDataSource CustomsDataSource) {
        this.repository = CustomsDataSource;
    }

    @Override
    public Result2 execute(Object obj) {
        // Ignores its parameter and returns the clearCustoms result unchanged, failures included.
        return this.repository.clearCustoms();
    }
}

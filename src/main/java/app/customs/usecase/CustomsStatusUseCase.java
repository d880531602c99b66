/*
 * Passes the result of the data source's clearCustoms call through unchanged as this use case's
 * Either, and ignores the execute argument.
 */
package app.customs.usecase;

import app.data.remote2.CustomsDataSource;

import app.usecase.FlowUseCase;

import arrow.core.Either;

public final class CustomsStatusUseCase extends FlowUseCase {
    public final CustomsDataSource repository;

    public CustomsStatusUseCase(CustomsDataSource CustomsDataSource) {
        this.repository = CustomsDataSource;
    }

    @Override
    public Either execute(Object obj) {
        return this.repository.clearCustoms();
    }
}

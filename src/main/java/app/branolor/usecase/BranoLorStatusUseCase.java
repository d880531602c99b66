package app.branolor.usecase;

import app.data.remote2.BranoLorDataSource;

import app.usecase.FlowUseCase;

import arrow.core.Either;

public final class BranoLorStatusUseCase extends FlowUseCase {
    public final BranoLorDataSource branoLorRepository;

    public BranoLorStatusUseCase(BranoLorDataSource BranoLorDataSource) {
        this.branoLorRepository = BranoLorDataSource;
    }

    @Override
    public Either execute(Object obj) {
        // Ignores its parameter and passes the repository result through unchanged, failures
        // included.
        return this.branoLorRepository.getCloserCards();
    }
}

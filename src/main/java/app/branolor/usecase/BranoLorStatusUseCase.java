package app.branolor.usecase;

import app.data.remote2.BranoLorDataSource;

import app.usecase.FlowUseCase;

import core.result.Result2;

public final class BranoLorStatusUseCase extends FlowUseCase {
    public final BranoLorDataSource branoLorRepository;

    public BranoLorStatusUseCase(BranoLorDataSource BranoLorDataSource) {
        this.branoLorRepository = BranoLorDataSource;
    }

    @Override
    public Result2 execute(Object obj) {
        // Ignores its parameter and passes the repository result through unchanged, failures
        // included.
        return this.branoLorRepository.getCloserCards();
    }
}

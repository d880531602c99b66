package app.customs.usecase;

import kotlin.Unit;

import app.data.remote2.CustomsDataSource;

import app.error.SearchFilter;

import app.usecase.FlowUseCase;

import es.mellania.widget.domain.model.customs.ReceiverData;

import kotlin.NoWhenBranchMatchedException;

import core.result.Result2;

public final class ReceiverDataUseCase extends FlowUseCase<Unit, ReceiverDataUseCase.ReceiverDataParams> {
    public final CustomsDataSource customsRepository;

    public static final class ReceiverDataParams {
        public String customsCode;
        public ReceiverData receiverData;
    }

    public ReceiverDataUseCase(CustomsDataSource CustomsDataSource) {
        this.customsRepository = CustomsDataSource;
    }

    @Override
    public Result2<SearchFilter, Unit> execute(ReceiverDataParams receiverDataParams) {
        // Null params yield a failure result instead of an exception.
        if (receiverDataParams == null) {
            return new Result2.Failure(new SearchFilter.NameFilter("Missing params"));
        }
        // customsCode and receiverData are passed on as they are, even when null.
        Result2<SearchFilter, Unit> updateReceiverData = this.customsRepository.updateReceiverData(receiverDataParams.customsCode, receiverDataParams.receiverData);
        if (updateReceiverData instanceof Result2.Success) {
            Result2.Success success = (Result2.Success) updateReceiverData;
            // The success payload is discarded; callers only learn that the update worked.
            return new Result2.Success(Unit.INSTANCE);
        } else if (updateReceiverData instanceof Result2.Failure) {
            Result2.Failure failure = (Result2.Failure) updateReceiverData;
            // The repository's error is replaced by a fixed NamedFilter, so its cause does not
            // reach the caller.
            return new Result2.Failure(new SearchFilter.NamedFilter(null, null, 3));
        } else {
            // Reached only if the result is neither Success nor Failure.
            throw new NoWhenBranchMatchedException();
        }
    }
}

/*
 * Sends a customs code and receiver data to the data source for update and reduces its answer to
 * either success with no value or a generic error.
 */
package app.customs.usecase;

import kotlin.Unit;

import app.data.remote2.CustomsDataSource;

import app.error.SearchFilter;

import app.usecase.FlowUseCase;

import es.mellania.widget.domain.model.customs.ReceiverData;

import kotlin.NoWhenBranchMatchedException;

import arrow.core.Either;

public final class ReceiverDataUseCase extends FlowUseCase<Unit, ReceiverDataUseCase.ReceiverDataParams> {
    public final CustomsDataSource customsRepository;

    /**
     * Mutable holder filled in by the caller; both fields go to the data source exactly as they
     * are set.
     */
    public static final class ReceiverDataParams {
        public String customsCode;
        public ReceiverData receiverData;
    }

    public ReceiverDataUseCase(CustomsDataSource CustomsDataSource) {
        this.customsRepository = CustomsDataSource;
    }

    @Override
    public Either<SearchFilter, Unit> execute(ReceiverDataParams receiverDataParams) {
        // Missing params are reported as a Left named "Missing params" instead of throwing.
        if (receiverDataParams == null) {
            return new Either.Left<>(new SearchFilter.NameFilter("Missing params"));
        }
        Either<SearchFilter, Unit> updateReceiverData = this.customsRepository.updateReceiverData(receiverDataParams.customsCode, receiverDataParams.receiverData);
        // Any Right counts as success and its value is dropped; any Left is replaced by an empty
        // NamedFilter, so the source's error detail does not reach the caller.
        if (updateReceiverData instanceof Either.Right) {
            Either.Right success = (Either.Right) updateReceiverData;
            return new Either.Right<>(Unit.INSTANCE);
        } else if (updateReceiverData instanceof Either.Left) {
            Either.Left failure = (Either.Left) updateReceiverData;
            return new Either.Left<>(new SearchFilter.NamedFilter());
        } else {
            // Either has only Right and Left, so this branch mirrors an exhaustive Kotlin when.
            throw new NoWhenBranchMatchedException();
        }
    }
}

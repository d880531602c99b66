package app.belnero.usecase2;

import app.data.remote2.BelneRoDataSource;
import app.usecase.FlowUseCase;

import arrow.core.Either;

/**
 * Use case to clear the stored PaqBooks
 *
 * @property belneRoRepository Repository of access to data stored related to paqbooks
 */
public final class GetPaqBooks extends FlowUseCase {
    public final BelneRoDataSource belneRoRepository;

    public GetPaqBooks(BelneRoDataSource belneRoRepository) {
        this.belneRoRepository = belneRoRepository;
    }

    /**
     * Despite the class name, this clears the stored PaqBooks; the parameter is ignored.
     */
    @Override
    public Either execute(Object param) {
        return belneRoRepository.clearPaqBooks();
    }
}

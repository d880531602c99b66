package app.belnero.usecase2;

import app.data.remote2.BelneRoDataSource;
import app.usecase.FlowUseCase;

import core.functional.Result;

import es.mellania.widget.domain.usecases.belnero.IsBelneRoAssociated$run$1;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * Gets if a BelneRo is associated, checking the stored PaqBooks
 */
public final class CheckBelneRoAssociated extends FlowUseCase {
    public final BelneRoDataSource belneRoRepository;

    public CheckBelneRoAssociated(BelneRoDataSource belneRoRepository) {
        this.belneRoRepository = belneRoRepository;
    }

    /**
     * The parameter is ignored; only the stored PaqBooks decide the answer.
     */
    @Override
    public Result execute(Object param) {
        Result paqBooks = belneRoRepository.getPaqBooks();
        Function1 predicate = IsBelneRoAssociated$run$1.INSTANCE;
        boolean associated;
        if (paqBooks instanceof Result.Success) {
            associated = (Boolean) predicate.invoke(((Result.Success) paqBooks).value);
        } else if (paqBooks instanceof Result.Failure) {
            associated = false;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return new Result.Success<>(associated);
    }
}

/*
 * Reads the stored PaqBooks from the data source and answers whether they count as associated, as
 * a Right Boolean in every handled case.
 */
package app.belnero.usecase2;

import app.data.remote2.BelneRoDataSource;
import app.usecase.FlowUseCase;

import arrow.core.Either;

import es.mellania.widget.domain.usecases.belnero.IsBelneRoAssociatedFilter;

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

    @Override
    public Either execute(Object param) {
        Either paqBooks = belneRoRepository.getPaqBooks();
        Function1 predicate = IsBelneRoAssociatedFilter.INSTANCE;
        boolean associated;
        if (paqBooks instanceof Either.Right) {
            // The Right payload goes through the IsBelneRoAssociatedFilter predicate, and its
            // result is cast to Boolean.
            associated = (Boolean) predicate.invoke(((Either.Right) paqBooks).getB());
        } else if (paqBooks instanceof Either.Left) {
            // A failed read becomes false, so callers cannot tell a read error from an
            // unassociated state.
            associated = false;
        } else {
            // Either has only the Right and Left subtypes, so this branch is a guard for an
            // impossible case.
            throw new NoWhenBranchMatchedException();
        }
        return new Either.Right<>(associated);
    }
}

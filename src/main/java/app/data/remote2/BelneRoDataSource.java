/*
 * Declares the operations on BelneRo records and their PaqBooks collection. Every method returns
 * its result directly as an Either, with a SearchFilter error on the left and the value on the
 * right. A Unit right side means the call succeeded with nothing to return.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.belnero.BelneRo;
import es.mellania.widget.domain.model.belnero.BelneRoDetail;
import es.mellania.widget.domain.model.belnero.PaqBooks;

import kotlin.Unit;

import arrow.core.Either;

/**
 * BelneRo data source.
 */
public interface BelneRoDataSource {

    Either<SearchFilter, PaqBooks> getPaqBooks();

    /**
     * Returns Boolean, while addBelneRo and updateBelneRo return Unit.
     */
    Either<SearchFilter, Boolean> removeBelneRo(String firstSub);

    Either<SearchFilter, Unit> addBelneRo(BelneRo belneRo);

    /**
     * The record to change is chosen by firstSub, and only its alias is passed in.
     */
    Either<SearchFilter, Unit> updateBelneRo(
            String firstSub,
            String alias);

    Either<SearchFilter, Unit> clearPaqBooks();

    /**
     * The detail is looked up by a notification code, not by the firstSub key the other methods
     * use.
     */
    Either<SearchFilter, BelneRoDetail> getBelneRoDetail(
            String firstSubNotificationCode);
}

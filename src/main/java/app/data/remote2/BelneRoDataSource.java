package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.belnero.BelneRo;
import es.mellania.widget.domain.model.belnero.BelneRoDetail;
import es.mellania.widget.domain.model.belnero.PaqBooks;

import kotlin.Unit;

import w.b.a_2;

/**
 * BelneRo data source.
 */
public interface BelneRoDataSource {

    a_2<SearchFilter, PaqBooks> getPaqBooks();

    /**
     * Returns Boolean, while addBelneRo and updateBelneRo return Unit.
     */
    a_2<SearchFilter, Boolean> removeBelneRo(String firstSub);

    a_2<SearchFilter, Unit> addBelneRo(BelneRo belneRo);

    /**
     * firstSub and alias are both Strings, so their order is not type-checked.
     */
    a_2<SearchFilter, Unit> updateBelneRo(
            String firstSub,
            String alias);

    a_2<SearchFilter, Unit> clearPaqBooks();

    /**
     * Keyed by firstSubNotificationCode rather than firstSub.
     */
    a_2<SearchFilter, BelneRoDetail> getBelneRoDetail(
            String firstSubNotificationCode);
}

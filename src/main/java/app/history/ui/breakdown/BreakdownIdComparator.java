/*
 * Orders items by id through ViewExtensions.compareValues after casting both arguments to
 * BreakdownSimple, so any other element type fails with ClassCastException.
 */
package app.history.ui.breakdown;

import es.mellania.widget.domain.model.BreakdownSimple;

import java.util.Comparator;

import app.nav.ViewExtensions;

public final class BreakdownIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T v1, T v2) {
        return ViewExtensions.compareValues(((BreakdownSimple) v1).getId(),((BreakdownSimple) v2).getId());
    }
}

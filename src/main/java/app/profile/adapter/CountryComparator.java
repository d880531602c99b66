package app.profile.adapter;

import app.nav.ViewExtensions;

import es.mellania.widget.presentation.profile.Country;

import java.util.Comparator;

/**
 * Sorts by each item's text; an element that is not a Country throws ClassCastException.
 */
public final class CountryComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ViewExtensions.compareStrings(((Country) t).getTextItem().toString(), ((Country) t2).getTextItem().toString());
    }
}

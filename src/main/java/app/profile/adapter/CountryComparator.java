/*
 * Orders elements cast to Country by comparing their text items' string forms with case-sensitive
 * String.compareTo; other element types throw ClassCastException.
 */
package app.profile.adapter;


import es.mellania.widget.presentation.profile.Country;

import java.util.Comparator;

public final class CountryComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ((Country) t).getTextItem().toString().compareTo(((Country) t2).getTextItem().toString());
    }
}

/*
 * Sorts elements cast to Nationality alphabetically by the string form of each text item, using
 * case-sensitive String.compareTo; other types throw ClassCastException.
 */
package app.profile.adapter;


import es.mellania.widget.presentation.profile.Nationality;

import java.util.Comparator;

public final class NationalityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ((Nationality) t).getTextItem().toString().compareTo(((Nationality) t2).getTextItem().toString());
    }
}

/*
 * Compares two elements cast to Nationality by the string forms of their text items, with
 * case-sensitive String.compareTo; any other type throws ClassCastException.
 */
package app.profile.adapter;


import es.mellania.widget.presentation.profile.Nationality;

import java.util.Comparator;

public final class NationalityLabelComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ((Nationality) t).getTextItem().toString().compareTo(((Nationality) t2).getTextItem().toString());
    }
}

/*
 * Sorts elements cast to Province by comparing the string forms of their text items with
 * case-sensitive String.compareTo; other types throw ClassCastException.
 */
package app.profile.adapter;


import es.mellania.widget.presentation.profile.Province;

import java.util.Comparator;

public final class ProvinceLabelComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ((Province) t).getTextItem().toString().compareTo(((Province) t2).getTextItem().toString());
    }
}

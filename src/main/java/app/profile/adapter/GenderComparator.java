/*
 * Sorts elements cast to Gender by the string form of their text item, using case-sensitive
 * String.compareTo; non-Gender elements throw ClassCastException.
 */
package app.profile.adapter;


import es.mellania.widget.presentation.profile.Gender;

import java.util.Comparator;

public final class GenderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ((Gender) t).getTextItem().toString().compareTo(((Gender) t2).getTextItem().toString());
    }
}

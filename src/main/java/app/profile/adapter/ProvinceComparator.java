/*
 * Orders elements cast to Province by the string form of their text items, using case-sensitive
 * String.compareTo; non-Province elements throw ClassCastException.
 */
package app.profile.adapter;


import es.mellania.widget.presentation.profile.Province;

import java.util.Comparator;

public final class ProvinceComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ((Province) t).getTextItem().toString().compareTo(((Province) t2).getTextItem().toString());
    }
}

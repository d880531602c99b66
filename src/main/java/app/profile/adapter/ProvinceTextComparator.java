package app.profile.adapter;

import app.nav.ViewExtensions;

import es.mellania.widget.presentation.profile.Province;

import java.util.Comparator;

/**
 * Gives the same order as ProvinceComparator, since both compare the text item strings.
 */
public final class ProvinceTextComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ViewExtensions.compareStrings(((Province) t).getTextItem().toString(), ((Province) t2).getTextItem().toString());
    }
}

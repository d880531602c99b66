package app.data.remote2;

import app.error.SearchFilter;

import w.b.a_2;

/**
 * Primary/secondary text data source.
 */
public interface StringSource {

    /**
     * Neither text call takes arguments, and both use the same wrapper type.
     */
    a_2<SearchFilter, String> getPrimaryText();

    a_2<SearchFilter, String> getSecondaryText();
}

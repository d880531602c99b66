/*
 * Supplies a primary and a secondary text, each returned as an Either with a SearchFilter error.
 */
package app.data.remote2;

import app.error.SearchFilter;

import arrow.core.Either;

/**
 * Primary/secondary text data source.
 */
public interface StringSource {

    Either<SearchFilter, String> getPrimaryText();

    Either<SearchFilter, String> getSecondaryText();
}

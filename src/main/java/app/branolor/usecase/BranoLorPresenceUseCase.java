/*
 * Decides whether the closer cards result counts as cards being present, returning Right true or a
 * Left carrying a fixed "no cards" filter with code "0".
 */
package app.branolor.usecase;

import app.data.remote2.BranoLorDataSource;

import app.error.SearchFilter;

import kotlin.collections.CollectionsKt;

import app.usecase.FlowUseCase;

import arrow.core.Either;

import java.util.List;

import kotlin.text.StringsKt;

public final class BranoLorPresenceUseCase extends FlowUseCase {
    public final BranoLorDataSource branoLorRepository;

    public BranoLorPresenceUseCase(BranoLorDataSource BranoLorDataSource) {
        this.branoLorRepository = BranoLorDataSource;
    }

    @Override
    public Either execute(Object obj) {
        List list = CollectionsKt.listOf(this.branoLorRepository.getCloserCards());
        if (!list.isEmpty()) {
            // The check runs on the Either's string form, so it matches when the text of a Right
            // or a Left contains "number", and it is case sensitive because ignoreCase is false.
            String text = ((Either) list.get(0)).toString();
            // Cards count as present only when the first entry's text mentions "number"
            if (StringsKt.contains(text, "number", false)) {
                return new Either.Right<>(Boolean.TRUE);
            }
            return new Either.Left<>(new SearchFilter.NamedFilter("0", "No existen tarjetas"));
        }
        return new Either.Left<>(new SearchFilter.NamedFilter("0", "No existen tarjetas"));
    }
}

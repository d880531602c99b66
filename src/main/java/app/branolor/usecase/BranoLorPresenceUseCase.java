package app.branolor.usecase;

import app.data.remote2.BranoLorDataSource;

import app.error.SearchFilter;

import app.nav.ViewExtensions;

import app.usecase.FlowUseCase;

import core.result.Result2;

import java.util.List;

import kotlin.text.StringsKt__IndentKt;

public final class BranoLorPresenceUseCase extends FlowUseCase {
    public final BranoLorDataSource branoLorRepository;

    public BranoLorPresenceUseCase(BranoLorDataSource BranoLorDataSource) {
        this.branoLorRepository = BranoLorDataSource;
    }

    @Override
    public Result2 execute(Object obj) {
        // Only the first element is inspected; the rest of the list is ignored.
        List list = ViewExtensions.toList(this.branoLorRepository.getCloserCards());
        if (!list.isEmpty()) {
            // The check runs on the Result2's string form, not its payload, so a change in that
            // text changes this outcome.
            String text = ((Result2) list.get(0)).toString();
            // Cards count as present only when the first entry's text mentions "number"
            if (StringsKt__IndentKt.e(text, "number", false, 2)) {
                return new Result2.Success(Boolean.TRUE);
            }
            return new Result2.Failure(new SearchFilter.NamedFilter(null, "No existen tarjetas", 1));
        }
        // An empty list gives the same failure as a non-matching first entry.
        return new Result2.Failure(new SearchFilter.NamedFilter(null, "No existen tarjetas", 1));
    }
}

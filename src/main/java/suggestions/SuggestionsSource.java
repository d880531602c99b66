package suggestions;

import kotlin.coroutines.Continuation;

import es.mellania.widget.domain.suggestion.SuggestionsService;
import es.mellania.widget.domain.suggestion.SuggestionsXYService;

import app.common.result.Result2;

public interface SuggestionsSource {

    /**
     * Suspending call: returns the Result2 directly or COROUTINE_SUSPENDED until the continuation
     * resumes.
     */
    Object fetchSuggestions(String title, Continuation<? super Result2<? extends Exception, SuggestionsService>> continuation);

    /**
     * Same contract, keyed by x2 and y2 instead of a title.
     */
    Object fetchSuggestionsXY(String x2, String y2, Continuation<? super Result2<? extends Exception, SuggestionsXYService>> continuation);
}

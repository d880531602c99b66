package es.mellania.widget.domain.usecases.searches

import app.core.main.domain.failure.Failure
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import functional.result.Result2

/**
 * Any exception becomes a NamedFilter failure, and the exception itself is dropped.
 */
object SynchronizeSearchesRun1 : (Exception) -> Result2<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
    override fun invoke(it: Exception): Result2<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
        return Result2.Failure(Failure.NamedFilter())
    }
}

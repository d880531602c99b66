/*
 * Maps any exception to a Left holding a new Failure.NamedFilter, so the caller gets no suggestion
 * list and the exception is dropped.
 */
package es.mellania.widget.domain.usecases.searches

import app.error.SearchFilter as Failure
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import arrow.core.Either as Result2

object SynchronizeSearchesRun1 : (Exception) -> Result2<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
    override fun invoke(it: Exception): Result2<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
        return Result2.Left(Failure.NamedFilter())
    }
}

/*
 * Maps any exception to a Left holding a new NamedFilter failure. The exception itself is dropped,
 * so its type and message never reach the caller.
 */
package es.mellania.widget.domain.usecases.searches

import app.error.SearchFilter as Failure
import arrow.core.Either
import es.mellania.widget.domain.SuggestionAddressSharedPreferences

internal object DeleteSearchesRun2 : (Exception) -> Either<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
    override fun invoke(it: Exception): Either<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> =
        Either.Left(Failure.NamedFilter())
}

/*
 * Given a user id, fetches that user's searches filtered by the ids in params and returns a copy
 * of the list. A null list maps to an empty one, and a null params sends null ids.
 */
package es.mellania.widget.domain.usecases.searches

import app.client.widget.common.copyList
import app.client.widget.domain.error.Failure
import app.searches.usecase.GetSearches
import arrow.core.Either
import es.mellania.widget.domain.SuggestionAddressSharedPreferences

internal class GetSearchesRun2(
    private val useCase: GetSearches,
    private val params: GetSearches.SearchListParams?
) : (String) -> Either<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
    override fun invoke(userId: String): Either<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
        val result = useCase.searchesRepository.getSearches(
            userId,
            params?.ids
        )
        // Any non-Right result becomes the same NamedFilter failure, whatever its original error.
        return when (result) {
            is Either.Right -> Either.Right(result.b?.copyList() ?: listOf())
            else -> Either.Left(Failure.NamedFilter())
        }
    }
}

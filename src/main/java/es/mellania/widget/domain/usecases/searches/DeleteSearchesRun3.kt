/*
 * Given a user id, deletes that user's searches through the use case's repository. If that
 * succeeds, it returns the user's searches filtered by the ids in params. A failure at either step
 * gives the same NamedFilter error, and a null list becomes an empty one.
 */
package es.mellania.widget.domain.usecases.searches

import app.client.widget.common.copyList
import app.client.widget.domain.error.Failure
import app.client.widget.domain.feature.searches.DeleteSearches
import arrow.core.Either
import es.mellania.widget.domain.SuggestionAddressSharedPreferences

internal class DeleteSearchesRun3(
    private val useCase: DeleteSearches,
    private val params: DeleteSearches.SearchIdsParams?
) : (String) -> Either<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
    override fun invoke(userId: String): Either<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
        // deleteSearches takes only the user id, so params affects only the follow-up query.
        val result = useCase.searchesRepository.deleteSearches(userId)
        return when {
            result is Either.Right -> {
                // A null params passes null ids to getSearches.
                val searchesResult = useCase.searchesRepository.getSearches(userId, params?.ids)
                when (searchesResult) {
                    is Either.Right -> Either.Right(searchesResult.b?.copyList() ?: listOf())
                    else -> Either.Left(Failure.NamedFilter())
                }
            }
            else -> Either.Left(Failure.NamedFilter())
        }
    }
}

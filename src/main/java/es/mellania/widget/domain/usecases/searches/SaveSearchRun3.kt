/*
 * Given a user id, adds a search built from params through the use case's repository. On success,
 * it returns the user's searches filtered by the ids in params. A failure at either step gives the
 * same NamedFilter error, and a null list from the fetch becomes an empty list.
 */
package es.mellania.widget.domain.usecases.searches

import app.client.widget.common.copyList
import app.client.widget.domain.error.Failure
import app.searches.usecase.SaveSearch
import arrow.core.Either
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.model.searches.SearchRequest

internal class SaveSearchRun3(
    private val useCase: SaveSearch,
    private val params: SaveSearch.SaveSearchParams?
) : (String) -> Either<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
    override fun invoke(userId: String): Either<Failure.NamedFilter, List<SuggestionAddressSharedPreferences>> {
        // Params fields map to request fields with other names: text to name, label to shipNumber
        // and count to searchTypeId. A null params leaves all three null, but the search is still
        // sent.
        val result = useCase.searchesRepository.addSearch(
            SearchRequest(
                name = params?.text,
                customerId = userId,
                shipNumber = params?.label,
                searchTypeId = params?.count
            )
        )
        return when {
            result is Either.Right -> {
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

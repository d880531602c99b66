/*
 * Reads the stored "userId" string and, with it, asks the search data source to update the search
 * named in the params. If that works, it fetches the user's searches filtered by the given ids and
 * returns a copy. A failure at any of the three steps gives the same NamedFilter error, so callers
 * can't tell which step failed.
 */
package es.mellania.widget.domain.usecases.searches

import app.client.widget.common.copyList
import app.common.result.fold as foldResult
import app.usecase.FlowUseCase
import app.error.SearchFilter as Failure
import app.common.result.StorageRepository
import app.data.remote2.SearchDataSource
import arrow.core.Either
import es.mellania.widget.domain.SuggestionAddressSharedPreferences

class DeleteSearch(
    private val searchesRepository: SearchDataSource,
    private val preferencesRepository: StorageRepository,
) : FlowUseCase<List<SuggestionAddressSharedPreferences>, DeleteSearch.DeleteSearchParams>() {

    class DeleteSearchParams(
        val searchId: String?,
        val searchIds: List<Int>?
    )

    // Deletes the search, then returns the searches that are left for the user
    override fun run(params: DeleteSearchParams?): Either<Failure, List<SuggestionAddressSharedPreferences>> {
        return preferencesRepository.readString("userId").foldResult({
            Either.Left(Failure.NamedFilter())
        }) { userId: String ->
            val result = params?.searchId?.let { searchesRepository.updateSearch(userId, it) }
            when {
                // If params or searchId is null, result is null rather than Either.Right, so this
                // case returns the error without calling getSearches.
                result is Either.Right -> {
                    val searchesResult = searchesRepository.getSearches(userId, params?.searchIds)
                    // A successful fetch whose list is null still yields an empty list, not an
                    // error.
                    when (searchesResult) {
                        is Either.Right -> Either.Right(searchesResult.b?.copyList() ?: listOf())
                        else -> Either.Left(Failure.NamedFilter())
                    }
                }
                else -> Either.Left(Failure.NamedFilter())
            }
        }
    }
}

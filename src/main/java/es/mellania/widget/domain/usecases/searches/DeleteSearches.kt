/*
 * The steps are chained through Either: a failed userId read becomes a Failure.NamedFilter, a
 * failed delete skips the fetch, and the fetched list is copied before it is returned. Any
 * exception thrown along the way is handed to DeleteSearchesRun2.
 */
package es.mellania.widget.domain.usecases.searches

import app.client.widget.common.copyList
import app.common.result.StorageRepository
import app.common.result.fold as foldResult
import app.data.remote2.SearchDataSource
import app.error.SearchFilter as Failure
import app.usecase.FlowUseCase
import arrow.core.Either
import arrow.core.flatMap
import es.mellania.widget.domain.SuggestionAddressSharedPreferences

/**
 * Deletes every saved search of the user, then returns what is left of the given types.
 */
class DeleteSearches(
    private val searchesRepository: SearchDataSource,
    private val preferencesRepository: StorageRepository,
) : FlowUseCase<List<SuggestionAddressSharedPreferences>, DeleteSearches.DeleteSearchesParams>() {

    class DeleteSearchesParams(val searchTypes: List<Int>)

    /**
     * params may be null; then getSearches is called with null types.
     */
    override fun run(params: DeleteSearchesParams?): Either<Failure, List<SuggestionAddressSharedPreferences>> =
        try {
            /**
             * Reading userId comes first; without it nothing is deleted or fetched.
             */
            preferencesRepository.readString("userId").foldResult({ Either.Left(Failure.NamedFilter()) }) { userId ->
                searchesRepository.deleteSearch(userId)
                    .flatMap { searchesRepository.getSearches(userId, params?.searchTypes) }
                    .map { it.copyList() }
            }
        } catch (e: Exception) {
            DeleteSearchesRun2(e)
        }
}

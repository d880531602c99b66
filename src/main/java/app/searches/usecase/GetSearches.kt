/*
 * Loads the user's saved searches. The stored "userId" is read first; if that read fails, the
 * result is a RequestFilter and no fetch is made. Otherwise the searches for that id are fetched,
 * filtered by the given ids when there are any. The resulting list is copied with copyList.
 */
package app.searches.usecase

import app.client.widget.common.copyList
import app.common.result.StorageRepository
import app.data.remote2.SearchDataSource
import app.error.SearchFilter
import app.common.result.fold as foldEither
import app.usecase.FlowUseCase
import arrow.core.Either
import es.mellania.widget.domain.SuggestionAddressSharedPreferences

class GetSearches(private val searchesRepository: SearchDataSource, private val preferencesRepository: StorageRepository): FlowUseCase<List<SuggestionAddressSharedPreferences>?, GetSearches.SearchListParams>() {

    class SearchListParams(val ids: List<Int>)

    override fun run(params: SearchListParams?): Either<SearchFilter, List<SuggestionAddressSharedPreferences>?> {
        return preferencesRepository.readString("userId").foldEither({
            Either.Left(
                SearchFilter.RequestFilter()
            )
        }, { id ->
            when (params!!.ids.isEmpty()) {
                // An empty ids list is sent as null rather than as an empty list; params must be
                // non-null, or the !! above throws.
                true -> searchesRepository.getSearches(id, null).map { it.copyList() }
                // With ids such as [3, 7], that list goes to getSearches as is, together with the
                // user id.
                false -> searchesRepository.getSearches(
                    id,
                    params.ids
                ).map { it.copyList() }
            }
        })
    }
}

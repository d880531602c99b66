package app.searches.usecase

import app.client.widget.common.copyList
import app.common.result.StorageRepository
import app.data.remote2.SearchDataSource
import app.error.SearchFilter
import app.common.result.fold as foldEither
import app.usecase.BaseUseCase
import arrow.core.Either
import arrow.core.flatMap
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.model.searches.SearchRequest

class SaveSearch(private val searchesRepository: SearchDataSource, private val preferencesRepository: StorageRepository): BaseUseCase<List<SuggestionAddressSharedPreferences>, SaveSearch.SaveSearchParams>() {

    class SaveSearchParams(val text: String, val label: String, val count: Int?, val ids: List<Int>)

    override suspend fun run(params: SaveSearchParams?): Either<SearchFilter, List<SuggestionAddressSharedPreferences>> {
        /**
         * The stored "userId" is required; a failed read gives RequestFilter and nothing is saved.
         * The id is saved as the search's user, then the user's searches are reloaded.
         */
        return preferencesRepository.readString("userId").foldEither({
            Either.Left(
                SearchFilter.RequestFilter()
            )
        }, { id ->
            searchesRepository.addSearch(SearchRequest(params!!.text, id, params.label, params.count))
                .flatMap { searchesRepository.getSearches(id, params.ids) }.map { it.copyList() }
        })
    }
}

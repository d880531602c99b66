/*
 * Declares a suggestions use case that holds the search data source and storage, with a list of
 * int ids as its params type.
 */
package app.searches.usecase

import app.common.result.StorageRepository
import app.usecase.BaseUseCase
import app.data.remote2.SearchDataSource
import es.mellania.widget.domain.SuggestionAddressSharedPreferences

class GetSearchSuggestions(private val searchesRepository: SearchDataSource, private val preferencesRepository: StorageRepository): BaseUseCase<List<SuggestionAddressSharedPreferences>, GetSearchSuggestions.SearchIdsParams>() {
    class SearchIdsParams(val ids: List<Int>)
}

package es.mellania.widget.presentation.search

import common.result.Result
import es.mellania.widget.domain.usecases.searches.DeleteSearch

/**
 * Removes one search by id; success replaces recents with the returned list, failure leaves them
 * unchanged.
 */
internal fun SearchViewModel.deleteCloudRecents(suggestion: String) {
    val deleteSearchParams = DeleteSearch.DeleteSearchParams(
        searchId = suggestion,
        searchTypes = searchTypes
    )

    when (val result = deleteSearch(deleteSearchParams)) {
        is Result.Success -> {
            setRecents(result.data)
        }
        is Result.Failure -> {
            isLoading.value = false
        }
    }
}

package es.mellania.widget.presentation.search

import common.result.Result
import es.mellania.widget.domain.usecases.searches.DeleteSearches

internal suspend fun SearchViewModel.deleteAllCloudRecents() {
    val deleteSearchesParams = DeleteSearches.DeleteSearchesParams(
        searchTypes = searchTypes
    )

    when (val result = deleteSearches.run(deleteSearchesParams)) {
        is Result.Success -> {
            setRecents(result.data)
        }
        is Result.Failure -> {
            // On failure the recents list stays unchanged; only the loading flag is cleared.
            isLoading.value = false
        }
    }
}

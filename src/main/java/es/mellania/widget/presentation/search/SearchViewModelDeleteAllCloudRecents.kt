/*
 * Deletes every search of searchTypes through the use case and shows the returned list as recents.
 */
package es.mellania.widget.presentation.search

import arrow.core.Either
import es.mellania.widget.domain.usecases.searches.DeleteSearches

internal suspend fun SearchViewModel.deleteAllCloudRecents() {
    val deleteSearchesParams = DeleteSearches.DeleteSearchesParams(
        searchTypes = searchTypes
    )

    when (val result = deleteSearches.run(deleteSearchesParams)) {
        is Either.Right -> {
            setRecents(result.b)
        }
        is Either.Left -> {
            // On failure the recents stay as they were and only loading is cleared.
            loading.postValue(false)
        }
    }
}

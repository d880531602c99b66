/*
 * Deletes one search, named by the suggestion text and scoped to searchTypes, and shows the
 * returned list as recents.
 */
package es.mellania.widget.presentation.search

import arrow.core.Either
import es.mellania.widget.domain.usecases.searches.DeleteSearch

internal fun SearchViewModel.deleteCloudRecents(suggestion: String) {
    val deleteSearchParams = DeleteSearch.DeleteSearchParams(
        searchId = suggestion,
        searchIds = searchTypes
    )

    when (val result = deleteSearch.run(deleteSearchParams)) {
        is Either.Right -> {
            setRecents(result.b)
        }
        is Either.Left -> {
            // Failure keeps the current recents and only stops loading.
            loading.value = false
        }
    }
}

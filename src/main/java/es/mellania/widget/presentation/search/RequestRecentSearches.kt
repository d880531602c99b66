/*
 * Loads recent searches and publishes them mapped through mapRecents, clearing loading on both
 * paths.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

internal suspend fun SearchViewModel.requestRecentSearches() {
    viewModelScope.async {
        getRecentSearchListUseCase.execute()
    }.await().fold(
        {
            // A failure shows no error; the list is just emptied.
            loading.value = false
            recentSearches.value = emptyList()
        },
        { searches ->
            val items = mapRecents(searches)
            loading.value = false
            recentSearches.value = items
        }
    )
}

package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async

internal suspend fun SearchViewModel.requestRecentSearches() {
    viewModelScope.async {
        getRecentSearchListUseCase.execute()
    }.await().handle(
        onError = {
            loading.value = false
            recentSearches.value = emptyList()
        },
        onSuccess = { searches ->
            val items = toRecentSearchItems(searches)
            loading.value = false
            recentSearches.value = items
        }
    )
}

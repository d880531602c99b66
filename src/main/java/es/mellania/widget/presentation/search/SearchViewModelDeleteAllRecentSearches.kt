/*
 * Deletes the recentSearches entry through the persistence use case; both outcomes stop loading
 * and show an empty recents list.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

internal suspend fun SearchViewModel.deleteAllRecentSearches() {
    // Awaited at once, so the caller suspends until the delete in viewModelScope completes.
    val response = viewModelScope.async { deleteFromPersistenceUseCase.execute("recentSearches") }.await()
    response.fold(
        DeleteAllRecentSearchesOnErrorHandler(this),
        DeleteAllRecentSearchesOnSuccessHandler(this)
    )
}

private class DeleteAllRecentSearchesOnSuccessHandler(private val receiver: SearchViewModel) : (String) -> Unit {

    override fun invoke(p1: String) {
        receiver.loading.value = false
        receiver.recentSearches.value = emptyList()
    }
}

/**
 * Same as the success handler, so a failed delete still leaves an empty list.
 */
private class DeleteAllRecentSearchesOnErrorHandler(private val receiver: SearchViewModel) : (Exception) -> Unit {

    override fun invoke(p1: Exception) {
        receiver.loading.value = false
        receiver.recentSearches.value = emptyList()
    }
}

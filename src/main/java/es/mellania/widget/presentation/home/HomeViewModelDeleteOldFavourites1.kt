/*
 * Deletes the stored "favourites" entry, then folds the result so a failure goes to
 * handleDeleteAllRecentSearchesError and success does nothing.
 */
package es.mellania.widget.presentation.home

import androidx.lifecycle.viewModelScope
import app.common.result.fold as handleResult
import kotlinx.coroutines.async

internal suspend fun HomeViewModel.deleteOldFavourites() {
    // Awaiting right away makes the caller suspend until the deletion has finished.
    viewModelScope.async {
        storageRepository.deleteValue("favourites")
    }.await().handleResult(
        default = ::handleDeleteAllRecentSearchesError
    ) {
        // Nothing to do on success.
    }
}

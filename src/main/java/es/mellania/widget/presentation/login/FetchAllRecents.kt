package es.mellania.widget.presentation.login

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

/** Loads the recent searches and hands the result to the failure or success handler. */
internal suspend fun LoginViewModel.fetchAllRecents() {
    // Awaited at once, so the caller suspends until the use case finishes.
    val response = viewModelScope.async { getRecentSearchListUseCase.execute() }
    response.await().fold(this::allRecentsFailure, this::allRecentsSuccess)
}

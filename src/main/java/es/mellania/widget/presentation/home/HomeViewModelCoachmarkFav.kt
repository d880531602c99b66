/*
 * Reads the persisted coachmarkFavHome entry and passes it to showCoachmark, or sets
 * coachmarkFavError if the read fails.
 */
package es.mellania.widget.presentation.home

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

internal suspend fun HomeViewModel.loadCoachmarkFav() {
    viewModelScope.async {
        getFromPersistenceUseCase.execute("coachmarkFavHome")
    }.await().let {
        // The error handler is the first argument and the success lambda comes second.
        it.fold(
                HomeViewModelCoachmarkFavError(this@loadCoachmarkFav)
        ) { value -> showCoachmark(value) }
    }
}

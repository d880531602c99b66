/*
 * Runs the cancel-link use case. A failure posts a StatusFilter failure to uiState. A success
 * marks the model unlinked, syncs false, then refreshes the state.
 */
package es.mellania.widget.presentation.belnero

import app.result.Result as ViewState
import app.error.SearchFilter
import app.common.result.Result2

suspend fun BelneroListViewModel.cancelLinkBelnero() {
    when (val result = this.cancelLinkUseCase.execute()) {
        is Result2.Failure -> {
            this.uiState.postValue(ViewState.Failure(SearchFilter.StatusFilter))
        }
        is Result2.Success -> {
            val model = this
            model.isLinked = false
            model.syncLinkStatus(false)
            model.refreshBelneroState()
        }
    }
}

/*
 * Posts Loading, then checks the link through the use case. If either the use case or the stored
 * "belneroLinked" flag says linked, paqbooks are loaded. Otherwise a RangeFilter failure is
 * posted. A use-case failure posts its own error.
 */
package es.mellania.widget.presentation.belnero

import app.result.Result as ViewState
import app.error.SearchFilter
import app.common.result.fold
import app.common.result.Result2

fun BelneroListViewModel.checkBelneroLinked() {
    val model = this
    model.uiState.postValue(ViewState.Loading)
    val result = model.checkLinkUseCase.execute()
    if (result is Result2.Success) {
        // A use case reporting false with a stored flag of true still reaches loadPaqbooks. If
        // both are false, a RangeFilter failure is posted and the function returns.
        if (!(result.value as Boolean)) {
            // A failed preference read counts as "not linked"
            if (!(this.preferences.readWithDefault("belneroLinked", false).fold(DiscoverErrorIgnored, DiscoverIdentity) as Boolean)) {
                model.uiState.postValue(ViewState.Failure(SearchFilter.RangeFilter))
                return
            }
        }
        model.loadPaqbooks()
    } else if (result is Result2.Failure) {
        model.uiState.postValue(ViewState.Failure(result.error as SearchFilter))
    }
}

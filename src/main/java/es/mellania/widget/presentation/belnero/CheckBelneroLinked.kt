package es.mellania.widget.presentation.belnero

import app.core.main.common.state.ViewState
import app.error.SearchFilter
import app.core.main.functional.ResultFolding
import core.result.Result2

fun BelneroListViewModel.checkBelneroLinked() {
    val model = this
    model.uiState.m(ViewState.Loading)
    val result = model.checkLinkUseCase.execute()
    if (result is Result2.Success) {
        // A negative answer from the use case can still be overridden by the stored preference.
        // The range error is set only when both say not linked.
        if (!(result.value as Boolean)) {
            // A failed preference read counts as "not linked"
            if (!(ResultFolding.fold(this.preferences.getBoolean("belneroLinked", false), DiscoverErrorIgnored, DiscoverIdentity) as Boolean)) {
                model.uiState.m(ViewState.Error(SearchFilter.RangeFilter))
                return
            }
        }
        // Reached when either source reports linked.
        model.loadPaqbooks()
    } else if (result is Result2.Failure) {
        model.uiState.m(ViewState.Error(result.error as SearchFilter))
    }
}

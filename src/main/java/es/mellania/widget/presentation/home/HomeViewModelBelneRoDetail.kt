package es.mellania.widget.presentation.home

import app.error.SearchFilter.OpenFilter
import app.error.SearchFilter.TextFilter
import app.belnero.usecase2.GetBelneRoByCode
import app.result.DomainResult
import app.state.ViewState.FailureState
import app.state.ViewState.LoadingState
import app.state.ViewState.SuccessState

internal suspend fun HomeViewModel.loadBelneRoDetail(code: String) {
    // Observers see LoadingState while the lookup suspends.
    belneRoDetailState.value = LoadingState
    val result = getBelneRoByCode.run(GetBelneRoByCode.CodeParams(code))
    when (result) {
        is DomainResult.Success -> result.data?.let {
            belneRoDetailState.value = SuccessState(it)
        } ?: run { belneRoDetailState.value = FailureState(OpenFilter) }
        is DomainResult.Failure -> belneRoDetailState.value = FailureState(TextFilter(""))
    }
}

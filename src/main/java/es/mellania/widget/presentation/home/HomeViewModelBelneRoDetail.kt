/*
 * Loads one BelneRo by its code and reports loading, success or failure through
 * belneRoDetailState.
 */
package es.mellania.widget.presentation.home

import app.error.SearchFilter.OpenFilter
import app.error.SearchFilter.TextFilter
import app.belnero.usecase2.GetBelneRoByCode
import arrow.core.Either as DomainResult
import app.result.Result2.Error as FailureState
import app.result.Result2.Loading as LoadingState
import app.result.Result2.Success as SuccessState

internal suspend fun HomeViewModel.loadBelneRoDetail(code: String) {
    belneRoDetailState.value = LoadingState
    val result = getBelneRoByCode.run(GetBelneRoByCode.CodeParams(code))
    // A Right holding null fails with OpenFilter instead of succeeding, and any Left fails with an
    // empty TextFilter, which drops the use case's own error.
    when (result) {
        is DomainResult.Right -> result.b?.let {
            belneRoDetailState.value = SuccessState(it)
        } ?: run { belneRoDetailState.value = FailureState(OpenFilter) }
        is DomainResult.Left -> belneRoDetailState.value = FailureState(TextFilter(""))
    }
}

package es.mellania.widget.presentation.home

import app.belnero.usecase2.GetBelneRoDetail
import arrow.core.Either as DomainResult
import app.result.Result2.Error as FailureState
import app.result.Result2.Loading as LoadingState
import app.result.Result2.Success as SuccessState
import es.mellania.widget.domain.model.belnero.BelneRo

internal suspend fun HomeViewModel.hideBelneroInHome(belnero: BelneRo) {
    // Observers see LoadingState while the use case suspends.
    hideBelneroState.value = LoadingState
    // The first, fourth and seventh fields are cleared in the stored copy.
    val newBelneRo = belnero.copy(
        "", belnero.component2(), belnero.component3(), null,
        belnero.component5(), belnero.component6(), null, showInHome = false
    )
    // The copy with cleared fields and showInHome false is sent, not the original belnero.
    val result = getBelneRoDetail.run(GetBelneRoDetail.BelneRoParams(newBelneRo))
    // Success always reports true; no data from the result is read.
    when (result) {
        is DomainResult.Right -> hideBelneroState.value = SuccessState(true)
        is DomainResult.Left -> hideBelneroState.value = FailureState(result.a)
    }
}

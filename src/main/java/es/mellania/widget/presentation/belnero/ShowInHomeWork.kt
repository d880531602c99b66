/*
 * Flips the showInHome flag and sends the whole detail so the request carries the new value. A
 * failure flips the flag back, while success publishes the detail and copies the flag to the list
 * entry with the same code.
 */
package es.mellania.widget.presentation.belnero

import app.belnero.usecase2.GetBelneRoDetail
import app.belnero.detail.BelneroViewModel
import app.result.Result
import es.mellania.widget.domain.model.belnero.DomainMapperKt.toBelneRo
import app.common.result.Result2

/** Show in home suspend work */
internal suspend fun BelneroViewModel.showInHomeWork() {
    state.value = Result.Loading
    // Toggles the flag, an unset flag stays unset
    belneRoDetail.showInHome = belneRoDetail.showInHome?.not()
    when (detailUseCase(params = GetBelneRoDetail.BelneRoParams(toBelneRo(belneRoDetail)))) {
        is Result2.Failure -> {
            // This undoes the earlier toggle.
            belneRoDetail.showInHome = belneRoDetail.showInHome?.not()
            actionFailed.value = false
        }
        is Result2.Success -> {
            state.value = Result.Success(belneRoDetail)
            belneRoList?.paqbooks?.find { item ->
                item.code == belneRoDetail.code
            }?.showInHome = belneRoDetail.showInHome
        }
    }
}

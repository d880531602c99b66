/*
 * Flips the follow flag before sending the whole detail through the detail use case, so the
 * request carries the new value; a failure flips it back, while success publishes the detail and
 * copies the flag to the list entry with the same code.
 */
package es.mellania.widget.presentation.belnero

import app.belnero.usecase2.GetBelneRoDetail
import app.belnero.detail.BelneroViewModel
import app.result.Result
import es.mellania.widget.domain.model.belnero.DomainMapperKt.toBelneRo
import app.common.result.Result2

/** Confirmed unfollow suspend work */
internal suspend fun BelneroViewModel.confirmedUnfollowWork() {
    state.value = Result.Loading
    // Toggles the flag, an unset flag stays unset
    belneRoDetail.follow = belneRoDetail.follow?.not()
    when (detailUseCase(params = GetBelneRoDetail.BelneRoParams(toBelneRo(belneRoDetail)))) {
        is Result2.Failure -> {
            // The second toggle restores the value held before the request.
            belneRoDetail.follow = belneRoDetail.follow?.not()
            actionFailed.value = false
        }
        is Result2.Success -> {
            state.value = Result.Success(belneRoDetail)
            belneRoList?.paqbooks?.find { item ->
                item.code == belneRoDetail.code
            }?.follow = belneRoDetail.follow
        }
    }
}

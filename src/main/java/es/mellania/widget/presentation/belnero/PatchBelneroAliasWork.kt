/*
 * Sends the detail, which already holds the new alias, through the detail use case. A failure is
 * ignored, so state stays Loading when this runs after confirmedEditAliasWork. Success publishes
 * the detail and copies the alias to the matching list entry.
 */
package es.mellania.widget.presentation.belnero

import app.belnero.usecase2.GetBelneRoDetail
import app.belnero.detail.BelneroViewModel
import app.result.Result
import es.mellania.widget.domain.model.belnero.DomainMapperKt.toBelneRo
import app.common.result.Result2

/** Updates paq-book data after successful alias change */
internal suspend fun BelneroViewModel.patchBelneroAliasWork() {
    when (detailUseCase(params = GetBelneRoDetail.BelneRoParams(toBelneRo(belneRoDetail)))) {
        is Result2.Failure -> Unit
        is Result2.Success -> {
            state.value = Result.Success(belneRoDetail)
            belneRoList?.paqbooks?.find { item ->
                item.code == belneRoDetail.code
            }?.alias = belneRoDetail.alias
        }
    }
}

/*
 * Fetches the detail again by its code and copies the fetched fields into the shared belneRoDetail
 * object, then publishes it and syncs the alias into the list entry with the same code.
 */
package es.mellania.widget.presentation.belnero

import app.error.SearchFilter
import app.belnero.usecase2.GetBelneRoByCode
import app.belnero.detail.BelneroViewModel
import app.result.Result
import app.common.result.Result2

/** Loads BelneRo detail suspend work */
internal suspend fun BelneroViewModel.loadBelneRoDetail() {
    state.value = Result.Loading
    // A success carrying a null value skips the let block, so state stays Loading.
    when (val detail = getBelneRoByCode(GetBelneRoByCode.CodeParams(belneRoDetail.code))) {
        is Result2.Failure -> state.value = Result.Failure(SearchFilter.OpenFilter)
        is Result2.Success -> detail.value?.let { belneRo ->
            belneRoDetail.alias = belneRo.alias
            belneRoDetail.code = belneRo.code
            belneRoDetail.isFavourite = belneRo.isFavourite
            belneRoDetail.type = belneRo.type
            belneRoDetail.sender = belneRo.sender
            belneRoDetail.receiver = belneRo.receiver
            belneRoDetail.office = belneRo.office

            state.value = Result.Success(belneRoDetail)
            // Only the alias is copied to the list, and if no entry has a matching code the list
            // is left unchanged.
            belneRoList?.paqbooks?.find { item ->
                item.code == belneRoDetail.code
            }?.alias = belneRoDetail.alias
        }
    }
}

/*
 * Sends the alias change for the current code; on success it stores the alias locally and launches
 * a separate refresh, and on failure it flags the action as failed.
 */
package es.mellania.widget.presentation.belnero

import app.belnero.detail.BelneroViewModel
import app.result.Result
import es.mellania.widget.domain.usecases.belnero.UpdateBelneRoAlias
import kotlinx.coroutines.launch
import app.common.result.Result2

/** Confirmed edit alias suspend work */
internal suspend fun BelneroViewModel.confirmedEditAliasWork(alias: String) {
    state.value = Result.Loading
    when (updateBelneRoAlias(UpdateBelneRoAlias.AliasParams(alias = alias, code = belneRoDetail.code))) {
        is Result2.Failure -> actionFailed.value = true
        is Result2.Success -> {
            belneRoDetail.alias = alias
            // The refresh is launched rather than awaited, so this work returns while the refresh
            // is still running.
            scope.launch { patchBelneroAliasWork() }
        }
    }
}

package es.mellania.widget.presentation.home

import app.belnero.usecase2.GetBelneRoDetail
import app.result.Result2
import arrow.core.Either
import es.mellania.widget.domain.model.belnero.BelneRo

class PatchBelneroAliasCoroutine(
    private val model: HomeViewModel,
    private val belnero: BelneRo,
    private val alias: String
) {
    suspend fun run() {
        // New alias; the fourth, seventh and eighth fields are cleared, the rest are kept
        val updated = belnero.copy(
            alias,
            belnero.component2(),
            belnero.component3(),
            null,
            belnero.component5(),
            belnero.component6(),
            null,
            null,
            belnero.component9(),
            belnero.component10()
        )
        // The second parameter is always null here.
        val result = model.belneRoDetail(GetBelneRoDetail.BelneRoParams(updated))
        // Only a Right result publishes success. Any other result leaves belneroPatchResult
        // unchanged and reports no error.
        if (result is Either.Right) {
            model.belneroPatchResult.value = Result2.Success(true)
        }
    }
}

/*
 * Sends an alias update through updateHistoricalAliasUseCase and publishes the outcome on
 * aliasResult.
 */
package es.mellania.widget.presentation.shipment.historical

import app.common.result.Result2
import app.result.Result as Resource
import app.ui.state.UiState
import app.usecase.historical.UpdateHistoricalAliasUseCase.UpdateHistoricalAliasParams
import es.mellania.widget.domain.model.UpdateAliasRequest

/**
 * The alias argument never reaches the use case; it is only echoed back in aliasResult on success,
 * while a failure reports the failed state.
 */
internal suspend fun HistoricalViewModel.editAlias(itemData: UpdateAliasRequest, alias: String) {
    when (updateHistoricalAliasUseCase.execute(UpdateHistoricalAliasParams(itemData))) {
        is Result2.Success -> aliasResult.value = Resource.Success(alias)
        is Result2.Failure -> aliasResult.value = Resource.Failure(UiState.Failed.INSTANCE)
    }
}

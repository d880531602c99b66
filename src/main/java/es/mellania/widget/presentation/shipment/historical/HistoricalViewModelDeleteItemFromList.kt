/*
 * Runs historicalByCodeUseCase for one item code and, on success, refreshes the list through
 * reloadItems.
 */
package es.mellania.widget.presentation.shipment.historical

import app.common.result.Result2
import app.result.Result as Resource
import app.ui.state.UiState
import app.usecase.historical.HistoricalByCodeUseCase.HistoricalByCodeParams

internal suspend fun HistoricalViewModel.deleteItemFromList(itemCode: String) {
    when (val result = historicalByCodeUseCase.execute(HistoricalByCodeParams(itemCode))) {
        is Result2.Success -> {
            reloadItems()
        }

        is Result2.Failure -> {
            // A failure leaves the list untouched and only reports a failure wrapping the pending
            // state.
            deleteResult.value = Resource.Failure(UiState.Pending.INSTANCE)
        }
    }
}

/*
 * Loads the detail for ixlelioCode, keeps it in ixlelioResponse and hands it either to
 * ixlelioResult or to showItemDetail. A detail without the fee, or one whose shipment events don't
 * end delivered or indeterminate, is published on ixlelioResult; otherwise, or when the event
 * fetch fails, showItemDetail takes it with loading cleared.
 */
package es.mellania.widget.presentation.shipment.historical

import androidx.lifecycle.viewModelScope
import app.result.Result2
import app.ui.resource.Resource
import app.ui.state.UiState
import app.usecase.historical.HistoricalByIdParams
import app.util.fold
import es.mellania.widget.domain.model.ShipmentPhase
import kotlinx.coroutines.async

internal suspend fun HistoricalViewModel.getIxlelioDetail() {
    val result =
        historicalByIdUseCase.execute(HistoricalByIdParams(ixlelioCode))
    when (result) {
        is Result2.Success -> {
            // A success with null data ends here, leaving ixlelioResult unchanged and
            // ixlelioResponse at its earlier value.
            val response = result.data ?: return
            ixlelioResponse = response
            // Breakdown entry "41" marks a ixlelio fee
            hasIxlelioFee = response
                .payment
                ?.breakdown
                ?.find { it.id == "41" } != null
            if (!hasIxlelioFee) {
                ixlelioJob = null
                ixlelioResult.value = Resource.Success(response)
                return
            }
            val scope = viewModelScope
            // Because await follows async at once, this suspends until the event list returns, so
            // it acts like a direct call run in viewModelScope.
            scope.async {
                shipmentEventListUseCase.execute(response.shipmentCode)
            }.await().fold(
                onFailure = {
                    loading.value = false
                    showItemDetail(response)
                },
                onSuccess = {
                    if (it.isNotEmpty() && (it.last().fase == ShipmentPhase.DELIVERED.type || it.last().fase == ShipmentPhase.INDETERMINATE.type)) {
                        loading.value = false
                        showItemDetail(response)
                    } else {
                        // Empty event lists also land here, so loading stays true while the detail
                        // is published.
                        loading.value = true
                        ixlelioJob = null
                        ixlelioResult.value = Resource.Success(response)
                    }
                }
            )
        }

        is Result2.Failure -> {
            // Clearing the stored detail keeps an earlier response from outliving a failed load.
            ixlelioResponse = null
            ixlelioResult.value = Resource.Error(UiState.Empty)
        }
    }
}

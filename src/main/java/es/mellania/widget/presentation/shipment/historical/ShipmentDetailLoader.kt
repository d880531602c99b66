/*
 * Fetches one historical shipment by the view model's ixlelioCode and stores it as
 * selectedShipment. When the payment breakdown includes the ixlelio entry, it also loads the
 * shipment's event list. It opens the detail directly if that load fails or if the first event is
 * delivered or indeterminate. Otherwise, and whenever no ixlelio is present, it clears
 * pendingAction and publishes the shipment through resultLiveData. A failed fetch clears
 * selectedShipment and publishes an empty failure.
 */
package es.mellania.widget.presentation.shipment.historical

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.result.Result as Result2
import arrow.core.Either
import app.usecase.historical.HistoricalByIdUseCase
import es.mellania.widget.domain.model.ShipmentPhase
import kotlinx.coroutines.async
import app.ui.state.UiState

/**
 * Loads one historical shipment by ixlelio code and decides whether to open its detail directly or
 * publish it through resultLiveData.
 */
class ShipmentDetailLoader(private val model: HistoricalViewModel) {

    suspend fun load() {
        val result = model.historicalByIdUseCase.execute(
            HistoricalByIdUseCase.HistoricalByIdParams(model.ixlelioCode)
        )
        when (result) {
            is Either.Right -> {
                // A Right with a null body updates none of the view model's state.
                result.b?.let { response ->
                    model.selectedShipment = response
                    // A ixlelio counts as present only if a payment breakdown entry has id "41"; a
                    // null payment or breakdown counts as none.
                    val hasAvailableIxlelio =
                        response.payment?.breakdown?.find { it.id == "41" } != null

                    if (hasAvailableIxlelio) {
                        model.hasIxlelio = true
                        // The event list is fetched in viewModelScope and awaited at once, so load
                        // suspends until it arrives before branching.
                        val deferredAsync = model.viewModelScope.async {
                            model.getShipmentEventListUseCase.execute(response.shipmentCode)
                        }

                        // The first branch, which receives no event list, shows the detail
                        // directly, as the delivered or indeterminate case does.
                        deferredAsync.await().fold({
                            model.loadingLiveData.value = false
                            model.showShipmentDetail(response)
                        }, { shipmentEventList ->
                            if (shipmentEventList.isNotEmpty() &&
                                (shipmentEventList.first().fase == ShipmentPhase.DELIVERED.type ||
                                shipmentEventList.first().fase == ShipmentPhase.INDETERMINATE.type)
                            ) {
                                model.loadingLiveData.value = false
                                model.showShipmentDetail(response)
                            } else {
                                // Unlike the no-ixlelio branch, loading is set to true here while
                                // the shipment is published.
                                model.loadingLiveData.value = true
                                model.pendingAction = null
                                model.resultLiveData.value = Result2.Success(response)
                            }
                        })
                    } else {
                        model.hasIxlelio = false
                        model.loadingLiveData.value = false
                        model.pendingAction = null
                        model.resultLiveData.value = Result2.Success(response)
                    }
                }
            }

            is Either.Left -> {
                val error = result.a
                model.selectedShipment = null
                model.resultLiveData.value = Result2.Failure(UiState.Empty.INSTANCE)
            }
        }
    }

}

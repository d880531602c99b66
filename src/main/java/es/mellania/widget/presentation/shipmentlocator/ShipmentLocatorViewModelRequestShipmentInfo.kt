package es.mellania.widget.presentation.shipmentlocator

import androidx.lifecycle.viewModelScope
import app.shipment.locator.ShipmentLocatorScreen
import app.common.result.fold
import kotlinx.coroutines.async

/**
 * Requests the shipment's events using the shippingCode and uses [fold] to determine
 * the screen state. If the request fails, the state is set from the formatted shippingCode.
 */
internal suspend fun ShipmentLocatorViewModel.requestShipmentInfo(shippingCode: String) {
    // The caller suspends until the use case returns; running it in viewModelScope cancels the
    // request when the ViewModel is cleared.
    val response =
        viewModelScope.async { getShipmentEventListUseCase.execute(shippingCode) }.await()
    // The first lambda handles failure; the second receives the event list.
    response.fold({
        screenState.value = ShipmentLocatorScreen.TitleStateCreator(
            formatShippingCode(shippingCode)
        )
    }) { list ->
        processEventInfo(list)
    }
}

package es.mellania.widget.presentation.shipmentlocator

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.common.result.fold

fun ShipmentLocatorInfoViewModel.isFromFavourite(shippingCode: String) {
    // Runs on viewModelScope, so the lookup and its callbacks are cancelled once the view model is
    // cleared.
    viewModelScope.launch {
        // The lookup runs as a separate deferred on the view model scope and is awaited here
        val response = viewModelScope.async {
            fetchFavouriteResponse(shippingCode)
        }.await()

        response.fold(
            { onFavouriteError(it) },
            { onFavouriteSuccess(it) }
        )
    }
}

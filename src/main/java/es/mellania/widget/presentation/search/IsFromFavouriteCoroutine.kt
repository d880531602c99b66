/*
 * Asks the favourite-shipment use case about one shipping code on the view model's scope, awaits
 * it, then passes the outcome to the error or success handler.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

class IsFromFavouriteCoroutine(private val model: BarcodeViewModel, private val shippingCode: String) {

    suspend operator fun invoke() {
        val asyncCall = model.viewModelScope.async {
            model.getFavouriteShipmentUseCase.execute(shippingCode)
        }
        asyncCall.await().fold (
            IsFromFavouriteErrorHandler(model),
            IsFromFavouriteSuccessHandler(model)
        )
    }
}

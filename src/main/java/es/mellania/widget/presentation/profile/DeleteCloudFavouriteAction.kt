/*
 * Deletes a cloud favourite through the view model's use case in its scope, then passes the result
 * to the error or success handler.
 */
package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.profile.adapter.ProfileElement
import kotlinx.coroutines.async

class DeleteCloudFavouriteAction(private val model: ProfileViewModel, private val shipment: ProfileElement.Favourite) {

    suspend operator fun invoke() {
        model.viewModelScope.async {
            // A null id throws inside async, and await rethrows that exception to the caller, so
            // neither handler runs.
            model.deleteCloudShipmentFromFavourites.execute(shipment.id!!)
        }.await().fold(DeleteCloudFavouriteErrorHandler(model), DeleteCloudFavouriteSuccessHandler(model))
    }

}

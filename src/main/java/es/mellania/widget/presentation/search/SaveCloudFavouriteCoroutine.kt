/*
 * Uploads one favourite to the cloud through the view model's use case, sending only its value and
 * description. A failure goes to the error handler. On success a separate coroutine calls
 * deleteAllSharedPreferencesFavourites with the result and the favourite, so invoke returns
 * without waiting for it.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.SaveFavouriteRequestService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SaveCloudFavouriteCoroutine(private val model: BarcodeViewModel, private val favourite: FavouriteSharedPreferences) {

    suspend operator fun invoke() {
        val asyncCall = model.viewModelScope.async {
            model.saveCloudShipmentToFavourites.execute(SaveFavouriteRequestService(favourite.value, favourite.description))
        }

        asyncCall.await().fold ( SaveCloudFavouriteErrorHandler (model),
            {
                // On success, clear the locally stored favourites in the background
                model.viewModelScope.launch {
                    model.deleteAllSharedPreferencesFavourites(it, favourite)
                }
            }
        )
    }
}

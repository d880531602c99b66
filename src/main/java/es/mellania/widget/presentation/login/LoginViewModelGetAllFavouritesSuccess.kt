/*
 * Success handler for loading favourites: turns the stored favourites into one sync request and
 * starts the sync on the model's viewModelScope.
 */
package es.mellania.widget.presentation.login

import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.SyncFavouritesRequestService
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class LoginViewModelGetAllFavouritesSuccess(
    private val model: LoginViewModel
) : (List<FavouriteSharedPreferences>) -> Unit {
    override fun invoke(list: List<FavouriteSharedPreferences>) {
        // Each favourite's description and value become one Shipment, in list order; an empty list
        // gives a request with no shipments.
        val favourites = list.map { favourite ->
            SyncFavouritesRequestService.Shipment(
                favourite.description,
                favourite.value
            )
        }
        val requestService = SyncFavouritesRequestService(favourites)
        // A new coroutine is started, so invoke returns at once; the sync is cancelled if the view
        // model is cleared.
        model.viewModelScope.launch {
            model.syncFavourites(requestService)
        }
    }
}

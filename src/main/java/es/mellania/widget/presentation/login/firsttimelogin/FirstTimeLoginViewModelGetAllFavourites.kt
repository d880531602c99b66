/*
 * Loads the stored favourite shipments through the view model's use case and sends them back to
 * the view model as a sync request. On success, each stored entry's description and value become
 * one shipment in the request, and the sync runs in a new coroutine on the view model's scope. On
 * failure, GetAllFavouritesErrorHandler receives the error.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.SyncFavouritesRequestService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FirstTimeLoginViewModelGetAllFavourites (
    private val viewModel: FirstTimeLoginViewModel
) {
    suspend fun syncAll() {
        // Calling async and then await at once suspends syncAll until the use case finishes, so
        // fold below always has the finished result.
        val allFavouritesResponse = viewModel.viewModelScope.async {
            viewModel.getFavouriteShipmentListUseCase.execute()
        }.await()
        allFavouritesResponse.fold(
            GetAllFavouritesErrorHandler(viewModel),
            { list: List<FavouriteSharedPreferences> ->
                viewModel.viewModelScope.launch {
                    // This launch is not awaited, so syncAll returns before the sync finishes.
                    viewModel.runSyncFavourites(SyncFavouritesRequestService(
                        list.map {
                            SyncFavouritesRequestService.Shipment(
                                it.description,
                                it.value
                            )
                        }
                    ))
                }
            }
        )
    }
}

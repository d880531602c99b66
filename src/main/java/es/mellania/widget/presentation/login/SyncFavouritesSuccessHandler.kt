/*
 * Handles a fetched favourites list by launching its sync in the view model scope; invoke returns
 * immediately without waiting for the sync.
 */
package es.mellania.widget.presentation.login

import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.launch

internal class SyncFavouritesSuccessHandler(private val viewModel: LoginViewModel):(List<FavouriteSharedPreferences>) -> Unit {
    override fun invoke(favourites: List<FavouriteSharedPreferences>) {
        viewModel.viewModelScope.launch {
            viewModel.syncFavourites(favourites)
        }
    }
}

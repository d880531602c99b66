/*
 * Handles a successful cloud favourite save by passing the returned favourites list to
 * deleteAllSharedPreferencesFavourites inside the view model's coroutine scope.
 */
package es.mellania.widget.presentation.modals

import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.launch

internal fun ModalGeneralViewModel.handleSaveFavouriteUseCaseSuccess(list: List<FavouriteSharedPreferences>) {
    viewModelScope.launch {
        deleteAllSharedPreferencesFavourites(list)
    }
}

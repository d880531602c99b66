/*
 * Deletes one locally stored favourite by its value; on failure it posts the favourites item to
 * the list, and on success it reloads every favourite.
 */
package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.profile.adapter.ProfileItem
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DeleteOneFavouriteAction(private val model: ProfileViewModel, private val shipment: FavouriteSharedPreferences) {

    suspend operator fun invoke() {
        // The reload is started with a separate launch, so invoke returns after the fold without
        // waiting for the reload to finish.
        model.viewModelScope.async { model.deleteFavouriteUseCase.execute(shipment.value) }.await().fold(
            { model.itemList.postValue(ProfileItem.ProfileFavouritesItem) },
            // Reload the favourites once the deletion succeeded
            { model.viewModelScope.launch { GetAllFavouritesAction(model)() } })
    }

}

package es.mellania.widget.presentation.profile

import app.profile.adapter.ProfileItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The favourite could not be deleted: the row shows the favourites as they were. */
class DeleteCloudFavouriteErrorHandler(private val model: ProfileViewModel) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        model.itemList.postValue(ProfileItem.ProfileFavouritesItem)
    }
}

/** The favourite is gone from the cloud: the row reloads the favourites. */
class DeleteCloudFavouriteSuccessHandler(private val model: ProfileViewModel) : (Any) -> Unit {
    override fun invoke(result: Any) {
        model.viewModelScope.launch { GetAllFavouritesAction(model)() }
    }
}

/*
 * Maps loaded favourites into profile entries, gives them to the view model, then posts the header
 * item.
 */
package es.mellania.widget.presentation.profile

import app.profile.adapter.ProfileItem
import app.profile.adapter.ProfileElement
import es.mellania.widget.domain.FavouriteSharedPreferences

class GetAllFavouritesSuccessHandler(private val model: ProfileViewModel) : (List<FavouriteSharedPreferences>) -> Unit {

    override fun invoke(list: List<FavouriteSharedPreferences>) {
        // A null description becomes an empty string, while value and id pass through unchanged.
        model.updateFavourites(list.map { ProfileElement.Favourite(it.value, it.description.orEmpty(), it.id) })
        model.itemList.postValue(ProfileItem.ProfileHeaderItem)
    }

}

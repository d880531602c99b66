package es.mellania.widget.presentation.profile

import app.profile.adapter.ProfileItem
import c0.o.k
import es.mellania.widget.domain.FavouriteSharedPreferences

class GetAllFavouritesSuccessHandler(private val model: ProfileViewModel) : (List<FavouriteSharedPreferences>) -> Unit {

    override fun invoke(list: List<FavouriteSharedPreferences>) {
        // Favourites are updated first, so itemList.m gets the header item only afterwards.
        model.updateFavourites(k.W(list))
        model.itemList.m(ProfileItem.ProfileHeaderItem)
    }

}

/*
 * On any failure while loading favourites, ignores the exception and posts the favourites item to
 * the list.
 */
package es.mellania.widget.presentation.profile

import app.profile.adapter.ProfileItem

class GetAllFavouritesErrorHandler(private val model: ProfileViewModel) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        model.itemList.postValue(ProfileItem.ProfileFavouritesItem)
    }


}

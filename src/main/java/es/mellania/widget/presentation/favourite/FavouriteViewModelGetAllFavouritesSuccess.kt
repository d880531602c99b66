/*
 * Wraps the view model as a callback that takes a list of stored favourites and forwards it
 * unchanged to handleUseCaseSuccess.
 */
package es.mellania.widget.presentation.favourite

import es.mellania.widget.domain.FavouriteSharedPreferences

class FavouriteViewModelGetAllFavouritesSuccess(private val favouriteViewModel: FavouriteViewModel): (List<FavouriteSharedPreferences>) -> Unit {
    override fun invoke(favourites: List<FavouriteSharedPreferences>) {
        favouriteViewModel.handleUseCaseSuccess(favourites)
    }
}

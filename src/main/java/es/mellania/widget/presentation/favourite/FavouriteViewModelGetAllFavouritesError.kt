/*
 * Wraps the view model as an (Exception) -> Unit callback that forwards each exception to
 * handleUseCaseError.
 */
package es.mellania.widget.presentation.favourite

class FavouriteViewModelGetAllFavouritesError(private val favouriteViewModel: FavouriteViewModel): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        favouriteViewModel.handleUseCaseError(exception)
    }
}

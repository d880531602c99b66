package es.mellania.widget.presentation.home

/**
 * Swallows every exception; nothing is set on the view model.
 */
internal class HomeViewModelMigrateFavouritesError(private val model: HomeViewModel) :
    (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // Errors while reading the old favourites are ignored.
    }
}

/*
 * Runs the view model's old-favourites use case and returns its result.
 */
package es.mellania.widget.presentation.home

class FetchOldFavouritesCoroutine(private val model: HomeViewModel) {
    suspend fun run() = model.oldFavouritesUseCase.execute()
}

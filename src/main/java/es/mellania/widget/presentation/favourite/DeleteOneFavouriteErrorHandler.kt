package es.mellania.widget.presentation.favourite

/**
 * DeleteOneFavouriteErrorHandler: Handles errors for deleting a single favourite.
 * - Passes the exception to the ViewModel for unified processing.
 */

class DeleteOneFavouriteErrorHandler(private val viewModel: FavouriteViewModel) : (Exception) -> Unit {
    /**
     * Implementing the function type lets an instance be passed directly as onError.
     */
    override fun invoke(exception: Exception) {
        viewModel.handleUseCaseError(exception)
    }
}

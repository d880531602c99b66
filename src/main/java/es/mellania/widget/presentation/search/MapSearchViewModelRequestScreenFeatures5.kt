/*
 * Hands a list request's exception to the view model's shared error handling.
 */
package es.mellania.widget.presentation.search

class MapSearchViewModelRequestScreenFeatures5(
    private val viewModel: MapSearchViewModel
) {

    suspend fun invoke(exception: Exception) {
        viewModel.handleListsError(exception)
    }

}

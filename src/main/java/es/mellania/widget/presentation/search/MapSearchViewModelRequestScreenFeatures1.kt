package es.mellania.widget.presentation.search

/**
 * Manejo de errores comunes a las peticiones de listas.
 */
class MapSearchViewModelRequestScreenFeatures1(
    private val viewModel: MapSearchViewModel
) {

    /**
     * Sends the error to handleListsError, so all list requests share one error path.
     */
    suspend fun invoke(exception: Exception) {
        viewModel.handleListsError(
            exception
        )
    }

}

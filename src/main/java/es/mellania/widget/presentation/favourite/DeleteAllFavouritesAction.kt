package es.mellania.widget.presentation.favourite

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

/**
 * DeleteAllFavouritesAction: Executes the delete logic inside ViewModel scope.
 * - Passes the use case result to the error handler or clears the list on success.
 */

class DeleteAllFavouritesAction(private val viewModel: FavouriteViewModel) {
    suspend fun run() {
        // Runs in viewModelScope, so clearing the ViewModel cancels the delete and await throws
        // CancellationException here.
        val result = viewModel.viewModelScope.async {
            viewModel.deleteAllFavouritesUseCase.execute()
        }.await()
        
        // On success the list is replaced with an empty list, not with data from the result.
        result.fold(
            viewModel::handleUseCaseError,
            { viewModel.handleDeleteAllFavouritesSuccess(emptyList()) }
        )
    }
}

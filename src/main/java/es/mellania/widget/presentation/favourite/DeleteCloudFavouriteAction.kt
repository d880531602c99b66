package es.mellania.widget.presentation.favourite

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.favourite.ui.SelectionState
import es.mellania.widget.domain.FavouriteSharedPreferences
import kotlinx.coroutines.async

/**
 * DeleteCloudFavouriteAction: Executes the delete logic inside ViewModel scope.
 * - On error posts the active state, on success hands the remaining shipments to the ViewModel.
 */

class DeleteCloudFavouriteAction(
    private val viewModel: FavouriteViewModel,
    private val shipment: FavouriteSharedPreferences
) {
    suspend fun run() {
        val result = viewModel.viewModelScope.async {
            // A null id throws NullPointerException, which await rethrows here; the use case is
            // then never called.
            viewModel.deleteCloudShipmentFromFavourites.execute(shipment.id!!)
        }.await()
        
        // On error, only the selection state is reset to ACTIVE; postValue allows this from any
        // thread.
        result.fold(
            { viewModel.state.postValue(SelectionState.ActiveState.ACTIVE) },
            { shipments -> viewModel.handleDeleteCloudFavouritesSuccess(shipments) }
        )
    }
}

package es.mellania.widget.presentation.modals

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

internal suspend fun ModalGeneralViewModel.saveOneFavourite(data: Triple<String, String, String>) {
    val result = viewModelScope.async { saveFavouriteShipmentUseCase.execute(data) }
    // Shares the error handler with the cloud favourite save; once saved, the stored list is read again.
    result.await().fold(::handleSaveFavouriteUseCaseError) { getAllFavourites() }
}

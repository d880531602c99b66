package es.mellania.widget.presentation.modals

import androidx.lifecycle.viewModelScope
import com.base.arch.functional.fold
import kotlinx.coroutines.async

internal suspend fun ModalGeneralViewModel.saveOneFavourite(data: Triple<String, String, String>) {
    val result = viewModelScope.async { saveFavouriteShipmentUseCase.execute(data) }
    // Shares the error and success handlers with the cloud favourite save.
    result.await().fold(::handleSaveFavouriteError, ::handleSaveFavouriteSuccess)
}

/*
 * Sends a favourite's new alias to the cloud service; on success it hands the returned list to
 * deleteAllSharedPreferencesFavourites, and on failure it exposes the exception message through
 * errorMessage.
 */
package es.mellania.widget.presentation.modals

import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.ModifyAliasFavouriteRequestService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.common.result.fold

internal fun ModalGeneralViewModel.modifyAliasCloudFavourite(favourite: FavouriteSharedPreferences) {
    viewModelScope.launch {
        val result = viewModelScope.async {
            // The request pairs the favourite's description, used as the alias, with its id.
            val requestAlias = ModifyAliasFavouriteRequestService(
                favourite.description,
                favourite.id
            )
            modifyAliasCloudFavourite.execute(requestAlias)
        }.await()

        result.fold(
            this@modifyAliasCloudFavourite::handleModifyAliasFavouriteUseCaseError,
            this@modifyAliasCloudFavourite::handleModifyAliasFavouriteUseCaseSuccess
        )
    }
}

/**
 * Only the exception's message reaches the UI, so an exception without a message sets errorMessage
 * to null.
 */
private fun ModalGeneralViewModel.handleModifyAliasFavouriteUseCaseError(exception: Exception) {
    errorMessage.value = exception.message
}

private fun ModalGeneralViewModel.handleModifyAliasFavouriteUseCaseSuccess(list: List<FavouriteSharedPreferences>) {
    viewModelScope.launch {
        deleteAllSharedPreferencesFavourites(list)
    }
}

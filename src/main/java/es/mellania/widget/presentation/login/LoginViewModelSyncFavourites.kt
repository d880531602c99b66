package es.mellania.widget.presentation.login

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.profile.SyncFavouritesRequestService
import kotlinx.coroutines.async

internal fun LoginViewModel.syncFavourites(userFavourite: SyncFavouritesRequestService) {
    viewModelScope.async {
        val response = viewModelScope.async { syncFavourites.execute(userFavourite) }
        // A failed sync goes to SyncFavouritesErrorHandler, a done one to
        // SyncFavouritesSuccessHandler, both built with this view model.
        response.await()
            .fold(SyncFavouritesErrorHandler(this@syncFavourites), SyncFavouritesSuccessHandler(this@syncFavourites))
    }
}

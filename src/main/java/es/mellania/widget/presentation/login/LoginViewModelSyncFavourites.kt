package es.mellania.widget.presentation.login

import androidx.lifecycle.viewModelScope
import app.core.base.extensions.fold
import es.mellania.widget.domain.profile.SyncFavouritesRequestService
import kotlinx.coroutines.async

internal fun LoginViewModel.syncFavourites(userFavourite: SyncFavouritesRequestService) {
    viewModelScope.async {
        val response = viewModelScope.async { syncFavourites.execute(userFavourite) }
        // The awaited result is handed to FavouritesSynced or FavouritesSyncFailed, both built
        // with this view model.
        response.await()
            .fold(FavouritesSynced(this@syncFavourites), FavouritesSyncFailed(this@syncFavourites))
    }
}

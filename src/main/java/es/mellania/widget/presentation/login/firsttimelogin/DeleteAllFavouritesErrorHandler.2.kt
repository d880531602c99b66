package es.mellania.widget.presentation.login.firsttimelogin

import android.util.Log

class DeleteAllFavouritesErrorHandler(
    private val receiver: FirstTimeLoginViewModel
) : (Exception) -> Unit {
    /**
     * Logs the failure, then calls onFavouritesSynced as if syncing had finished.
     */
    override fun invoke(p1: Exception) {
        Log.e("CORREOS_APP", p1.message.toString())
        receiver.onFavouritesSynced()
    }
}

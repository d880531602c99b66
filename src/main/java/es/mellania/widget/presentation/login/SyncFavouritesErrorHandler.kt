/*
 * Logs the failure message, which reads "null" when absent, then still finishes the sync.
 */
package es.mellania.widget.presentation.login

import android.util.Log

internal class SyncFavouritesErrorHandler(private val viewModel: LoginViewModel):(Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Log.e("CORREOS_APP", exception.message.toString())
        viewModel.finishSync()
    }
}

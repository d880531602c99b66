/*
 * Error handler for loading favourites: logs the message ("null" when absent) at error level, then
 * calls continueLogin, so a failed load does not stop login.
 */
package es.mellania.widget.presentation.login

import android.util.Log

internal class LoginViewModelGetAllFavouritesError(
    private val model: LoginViewModel
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Log.e("WIDGET_APP", exception.message.toString())
        model.continueLogin()
    }
}

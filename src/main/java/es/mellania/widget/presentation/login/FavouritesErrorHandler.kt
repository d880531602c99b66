/*
 * Logs a favourites sync failure as an error, then still ends the sync on the given view model.
 */
package es.mellania.widget.presentation.login

import android.util.Log

class FavouritesErrorHandler(private val receiver: LoginViewModel) :
    Function1<Exception, Unit> {
    override fun invoke(exception: Exception): Unit =
        with(receiver) {
            Log.e("POSTAL_APP", exception.message.toString())
            finishSync()
        }
}

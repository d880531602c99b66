/*
 * Handles a failure while deleting all favourites by logging the exception message and then
 * notifying the view model.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import android.util.Log

class DeleteAllFavouritesErrorHandler(private val viewModel: FirstTimeLoginViewModel) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {

        Log.e("CORREOS_APP", exception.message.toString())

        viewModel.onFavouritesError()
    }

}

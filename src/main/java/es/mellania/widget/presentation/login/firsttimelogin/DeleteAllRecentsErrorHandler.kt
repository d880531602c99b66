/*
 * Handles a failed recents deletion by logging the exception message and posting Outcome.Paused to
 * the view model's state.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import android.util.Log
import app.login.navargs.firsttime.Outcome

class DeleteAllRecentsErrorHandler(
    private val receiver: FirstTimeLoginViewModel
) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        Log.e("CORREOS_APP", p1.message.toString())
        receiver.state.postValue(Outcome.Paused)
    }
}

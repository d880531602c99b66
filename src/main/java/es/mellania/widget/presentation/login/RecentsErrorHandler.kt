/*
 * Logs a failed recents clear, then still navigates on, with a Completed rather than a Verified
 * state.
 */
package es.mellania.widget.presentation.login

import android.util.Log
import app.login.navargs.LoginNavArg

class RecentsErrorHandler(private val receiver: LoginViewModel) :
    Function1<Exception, Unit> {
    override fun invoke(exception: Exception): Unit =
        with(receiver) {
            Log.e("POSTAL_APP", exception.message.toString())
            // Throws if the login data or the public key is still null.
            navigation.value = LoginNavArg.Completed(
                loginSuccess!!,
                publicKeyApp!!
            )
        }
}

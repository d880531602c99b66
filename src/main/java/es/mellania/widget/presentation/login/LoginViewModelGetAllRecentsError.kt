/*
 * Error handler for loading recents: logs the message, then still ends login by posting Completed
 * navigation with the stored login result and public key.
 */
package es.mellania.widget.presentation.login

import android.util.Log
import app.login.navargs.LoginNavArg

internal class LoginViewModelGetAllRecentsError(private val model: LoginViewModel
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Log.e("WIDGET_APP", exception.message.toString())
        // Either !! throws NullPointerException if loginSuccess or publicKey is still null here.
        model.navigation.value = LoginNavArg.Completed(
            model.loginSuccess!!,
            model.publicKey!!
        )
    }
}

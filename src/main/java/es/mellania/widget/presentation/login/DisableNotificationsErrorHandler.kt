/*
 * Logs a debug message when disabling notifications fails, ignoring the exception itself.
 */
package es.mellania.widget.presentation.login

import android.util.Log

object DisableNotificationsErrorHandler : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        Log.d(
            "POSTAL_APP",
            "Error al deshabilitar"
        )
    }
}

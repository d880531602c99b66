/*
 * Error callback for enabling notifications: writes one debug log under the WIDGET_APP tag and
 * drops the exception.
 */
package es.mellania.widget.presentation.login

import android.util.Log

internal object LoginViewModelEnableNotificationsError
    : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Log.d("WIDGET_APP", "Error al habilitar")
    }
}

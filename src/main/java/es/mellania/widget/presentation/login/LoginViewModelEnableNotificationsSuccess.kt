/*
 * Success callback for enabling notifications: writes a debug log under the WIDGET_APP tag and
 * leaves the returned NotificationData unused.
 */
package es.mellania.widget.presentation.login

import android.util.Log
import es.mellania.widget.domain.notifications.NotificationData

internal object LoginViewModelEnableNotificationsSuccess
    : (NotificationData) -> Unit {
    override fun invoke(data: NotificationData) {
        Log.d("WIDGET_APP", "Habilitado Correctamente")
    }
}

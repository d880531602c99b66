/*
 * Logs a debug message once notifications are disabled; the returned notification data is ignored.
 */
package es.mellania.widget.presentation.login

import android.util.Log
import es.mellania.widget.domain.notifications.NotificationData

object DisableNotificationsSuccessHandler : (NotificationData) -> Unit {

    override fun invoke(p1: NotificationData) {
        Log.d(
            "POSTAL_APP",
            "Deshabilitado Correctamente"
        )
    }
}

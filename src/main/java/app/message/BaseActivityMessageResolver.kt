package app.message

import app.notification.NotificationExtras
import es.mellania.widget.presentation.EmmaActivity

/**
 * Push messages open EmmaActivity; the shipment code is the first word of the message shaped like
 * one (a letter and 12 or 22 letters or digits).
 */
class BaseActivityMessageResolver : NotificationExtras {

    override fun parseShipmentCode(message: String?): String? =
        message?.let { Regex("\\b[A-Za-z][A-Za-z0-9]{22}\\b|\\b[A-Za-z][A-Za-z0-9]{12}\\b").find(it)?.value }

    override fun getTargetActivity(): Class<*> = EmmaActivity::class.java
}

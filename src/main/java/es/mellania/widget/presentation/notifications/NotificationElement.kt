package es.mellania.widget.presentation.notifications

import android.os.Parcelable
import app.notifications.data.Notification
import kotlinx.parcelize.Parcelize

/**
 * A mailbox row and the detail screen's argument. type 0 is a shipment notice, 1 an appointment
 * notice (the content type the notification API sends); read turns true once the detail marks it.
 */
@Parcelize
data class NotificationElement(
    val id: Int,
    val date: Long,
    val description: String,
    val type: Int,
    @get:JvmName("isRead") var read: Boolean,
) : Parcelable {
    constructor(notification: Notification) : this(
        notification.id, notification.date, notification.text, notification.content.type.toIntOrNull() ?: 0, notification.isRead
    )
}

/*
 * Success is never null here; both push flags may be null.
 */
package es.mellania.widget.domain.notifications

data class NotificationData(
    val success: Boolean,
    val hasCommercialPush: Boolean?,
    val hasActivePush: Boolean?,
)

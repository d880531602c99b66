/*
 * Same three fields as NotificationData, but success may be null too.
 */
package es.mellania.widget.domain.notifications

data class NotificationServiceResponse(
    val success: Boolean?,
    val hasCommercialPush: Boolean?,
    val hasActivePush: Boolean?,
)

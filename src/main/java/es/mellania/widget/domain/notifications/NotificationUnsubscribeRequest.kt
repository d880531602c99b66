/*
 * Two optional flags, both null unless a caller sets them.
 */
package es.mellania.widget.domain.notifications

data class NotificationUnsubscribeRequest(
    val removeCommercialPush: Boolean? = null,
    val restartCounter: Boolean? = null,
)

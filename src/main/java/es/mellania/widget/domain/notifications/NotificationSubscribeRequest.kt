/*
 * Every field defaults to null, so a caller may set any subset of them.
 */
package es.mellania.widget.domain.notifications

data class NotificationSubscribeRequest(
    val token: String? = null,
    val phone: String? = null,
    val prefix: String? = null,
    val activateCommercialPush: Boolean? = null,
)

/*
 * A notification's text and read flag, with linked content named by an id and a type. All fields
 * may be null.
 */
package es.mellania.widget.data.network.model

class ApiNotificationsResponse {

    /**
     * date is epoch milliseconds.
     */
    data class ApiNotification(
        val id: Int? = null,
        val date: Long? = null,
        val text: String? = null,
        val isRead: Boolean? = null,
        val content: ApiContent? = null
    )

    data class ApiContent(val id: String? = null, val type: String? = null)
}

/*
 * Filter that accepts any response, null included, by always returning true.
 */
package es.mellania.widget.data.datasource

import app.api.response.ApiResponse2

object ReadNotificationFilter : (ApiResponse2?) -> Boolean {
    override fun invoke(p1: ApiResponse2?): Boolean = true
}

/*
 * Predicate that accepts every delete-appointment response, null included, by returning true.
 */
package es.mellania.widget.data.datasource

import app.api.response.ApiResponse2

internal object DeleteAppointmentFilter : (ApiResponse2?) -> Boolean {

    override operator fun invoke(@Suppress("UNUSED_PARAMETER") response: ApiResponse2?): Boolean = true
}

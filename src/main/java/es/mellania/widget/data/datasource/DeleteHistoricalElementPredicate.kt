/*
 * Answers true for every response, including null, whatever it holds.
 */
package es.mellania.widget.data.datasource

import app.api.response.ApiResponse2

object DeleteHistoricalElementPredicate : (ApiResponse2?) -> Boolean {
    override fun invoke(it: ApiResponse2?) = true
}

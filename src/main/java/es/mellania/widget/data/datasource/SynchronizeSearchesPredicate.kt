/*
 * Predicate over a nullable list of synchronize responses that returns true for any input, null or
 * empty included.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.model.ApiSearchesResponse

internal object SynchronizeSearchesPredicate : (List<ApiSearchesResponse.ApisynchronizeResponse>?) -> Boolean {
	override operator fun invoke(response: List<ApiSearchesResponse.ApisynchronizeResponse>?): Boolean = true
}

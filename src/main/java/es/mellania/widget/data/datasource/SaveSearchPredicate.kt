/*
 * Predicate over a save-search response that returns true for every input, including null.
 */
package es.mellania.widget.data.datasource

import app.widget.network.data.api.searches.response.SaveSearchResponse

internal object SaveSearchPredicate : (SaveSearchResponse?) -> Boolean {
	override operator fun invoke(response: SaveSearchResponse?): Boolean = true
}

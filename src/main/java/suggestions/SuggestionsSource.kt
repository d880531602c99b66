/*
 * Fetches suggestions by a title or by x2 and y2, each into its own service type, with failures
 * returned as an Exception.
 */
package suggestions

import es.mellania.widget.domain.suggestion.SuggestionsService
import es.mellania.widget.domain.suggestion.SuggestionsXYService

import app.common.result.Result2

interface SuggestionsSource {

    suspend fun fetchSuggestions(title: String): Result2<Exception, SuggestionsService>

    suspend fun fetchSuggestionsXY(x2: String, y2: String): Result2<Exception, SuggestionsXYService>
}

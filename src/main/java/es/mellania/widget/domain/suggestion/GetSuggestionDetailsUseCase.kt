/*
 * Looks up suggestions for two strings and turns the first candidate into one address detail
 * holding its match address, postal code and x/y location. A failure from the source is passed
 * back unchanged.
 */
package es.mellania.widget.domain.suggestion

import es.mellania.widget.domain.SuggestionAddressDetails
import app.common.result.Result2
import app.common.result.Result2.Failure
import app.common.result.Result2.Success
import suggestions.SuggestionsSource

class GetSuggestionDetailsUseCase(
    private val repository: SuggestionsSource,
) {

    /**
     * The pair's first and second strings are passed to fetchSuggestionsXY in that order.
     */
    suspend fun execute(params: Pair<String, String>): Result2<Exception, SuggestionAddressDetails?> {
        val suggestionsXY = repository.fetchSuggestionsXY(params.first, params.second)

        return when (suggestionsXY) {
            is Success -> {
                // Only the first candidate is used. With no candidates the result is a details
                // object with blank text and 0.0 coordinates, so the value inside Success is never
                // null even though its type allows it.
                val suggestionDetails: SuggestionAddressDetails? =
                    suggestionsXY.value.candidates.firstOrNull()?.let { candidates ->
                        SuggestionAddressDetails(
                            candidates.attributes.match_addr,
                            candidates.attributes.postal,
                            candidates.location.x,
                            candidates.location.y,
                        )
                    } ?: SuggestionAddressDetails(
                        "",
                        "",
                        0.0,
                        0.0
                    )
                Success(suggestionDetails)
            }
            is Failure -> suggestionsXY
        }
    }

}

/*
 * Fetches suggestions for a query string and keeps only entries that have both text and a
 * magicKey, mapping each one to an address. Failures from the source are returned as they are.
 */
package es.mellania.widget.domain.suggestion

import es.mellania.widget.domain.SuggestionAddress
import app.common.result.Result2
import app.common.result.Result2.Failure
import app.common.result.Result2.Success
import suggestions.SuggestionsSource

class GetSuggestionUseCase(
    private val repository: SuggestionsSource,
) {

    suspend fun execute(params: String): Result2<Exception, List<SuggestionAddress>> {
        val suggestions = repository.fetchSuggestions(params)
        return when (suggestions) {
            is Success -> {
                // A null suggestions list gives an empty list. Null entries, and entries missing
                // either field, are dropped. For example, an entry with text and magicKey, a null
                // entry and a text-only entry together give one address.
                val list =
                    suggestions.value.suggestions?.mapNotNull { suggestion ->
                        if (suggestion?.magicKey != null && suggestion?.text != null) {
                            SuggestionAddress(
                                suggestion.text,
                                suggestion.magicKey
                            )
                        } else {
                            null
                        }
                    } ?: emptyList()
                Success(list)
            }
            is Failure -> suggestions
        }
    }

}

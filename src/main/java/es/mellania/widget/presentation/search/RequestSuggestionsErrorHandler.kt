/*
 * Error handler for suggestion requests that stops loading and clears the address suggestions.
 */
package es.mellania.widget.presentation.search

internal class RequestSuggestionsErrorHandler(private val model: SearchViewModel) : (Exception) -> (Unit) {

    override fun invoke(p1: Exception) {
        model.loading.postValue(false)
        model.addressSuggestions.postValue(emptyList())
    }

}

/*
 * Suggestions list; both the list and each entry in it may be null.
 */
package es.mellania.widget.domain.suggestion

data class SuggestionsService(val suggestions: List<Suggestion?>?) {
    data class Suggestion(val text: String?, val magicKey: String?)
}

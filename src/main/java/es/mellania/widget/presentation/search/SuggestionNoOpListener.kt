package es.mellania.widget.presentation.search

import es.mellania.widget.domain.SuggestionAddress

/**
 * Listener vacío para las sugerencias.
 */
internal object SuggestionNoOpListener : (SuggestionAddress) -> Unit {
    /**
     * One shared stateless instance. It ignores the chosen suggestion.
     */
    override fun invoke(it: SuggestionAddress) {
        // No hacer nada
    }
}

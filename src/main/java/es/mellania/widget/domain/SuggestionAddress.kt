/*
 * A search suggestion; text is var, so it can be replaced after construction.
 */
package es.mellania.widget.domain

data class SuggestionAddress(
    var text: CharSequence,
    val magicKey: String,
    val id: String? = null,
    val type: Int? = null,
    val alias: String? = null
)

package es.mellania.widget.domain

/**
 * Búsqueda reciente guardada en preferencias o en la nube.
 */
data class SuggestionAddressSharedPreferences(
    val text: String,
    val magicKey: String,
    val id: String? = null,
    val type: Int? = null,
    val alias: String? = null
)

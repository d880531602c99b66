package es.mellania.widget.domain.model.searches

/**
 * Búsqueda que se guarda en la nube para el usuario userId.
 */
data class SearchRequest(val text: String?, val userId: String, val magicKey: String?, val type: Int?)

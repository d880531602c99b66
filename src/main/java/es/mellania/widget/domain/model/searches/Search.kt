package es.mellania.widget.domain.model.searches

/**
 * Búsqueda guardada del usuario en la nube.
 */
data class Search(
    val id: String,
    val userId: String,
    val text: String,
    val magicKey: String,
    val alias: String,
    val type: Int?
)

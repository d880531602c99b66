package app.widget.network.data.api.searches.response

/**
 * Respuesta al guardar una búsqueda; la app no lee ningún campo.
 */
class SaveSearchResponse

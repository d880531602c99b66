package es.mellania.widget.data.network.model

class ApiSearchesResponse {
    data class ApiSearch(
        val id: String?,
        val userId: String?,
        val text: String?,
        val magicKey: String?,
        val alias: String?,
        val type: Int?
    )

    /**
     * Resultado de sincronizar una búsqueda; la app no lee ningún campo.
     */
    class ApisynchronizeResponse
}

package es.mellania.widget.data.network.model

class ApiDocumentResponse {

    /**
     * document is the file, Base64-encoded.
     */
    data class ApiDocument(val document: String? = null)
}

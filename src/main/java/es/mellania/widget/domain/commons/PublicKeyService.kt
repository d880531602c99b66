package es.mellania.widget.domain.commons

/**
 * Respuesta de las peticiones de clave pública; rgpd y tyc solo llegan en la del registro.
 */
data class PublicKeyService(val id: String?, val publicKey: String?, val tyc: String?, val rgpd: Rgpd?) {
    data class Rgpd(
        val promotions: String?,
        val promotionsthirdparty: String?,
        val datatothirdparty: String?,
        val profiling: String?
    )
}

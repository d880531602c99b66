package es.mellania.widget.domain

/**
 * Clave pública del registro junto con los identificadores de las condiciones y consentimientos
 * que el usuario acepta al registrarse.
 */
data class PublicKeyRegisterApp(val id: String?, val publicKey: String?, val tyc: String?, val rgpd: RGPD) {
    data class RGPD(
        val promotions: String?,
        val promotionsthirdparty: String?,
        val datatothirdparty: String?,
        val profiling: String?
    )
}

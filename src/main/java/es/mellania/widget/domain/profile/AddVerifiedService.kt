package es.mellania.widget.domain.profile

/**
 * Teléfono que se quiere verificar, en claro, con la clave pública que lo cifra.
 */
data class AddVerifiedService(
    val keyId: String?,
    val publicKey: String?,
    val prefix: String?,
    val phone: String?,
    val country: String?
)

package es.mellania.widget.domain.register

/**
 * Datos del registro en claro y la clave pública con la que se cifran.
 */
data class RegisterService(
    val code: String,
    val id: String,
    val isRgpdId1: Boolean,
    val isRgpdId2: Boolean,
    val isRgpdId3: Boolean,
    val isRgpdId4: Boolean,
    val isTermsAndConditionsAccepted: Boolean,
    val password: String?,
    val phone: String?,
    val prefixPhone: String?,
    val username: String?,
    val publicKey: String?
)

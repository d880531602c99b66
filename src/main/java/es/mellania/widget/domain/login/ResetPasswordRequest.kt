package es.mellania.widget.domain.login

/**
 * Datos en claro para restablecer la contraseña y la clave pública con la que se cifran.
 */
data class ResetPasswordRequest(
    val user: String?,
    val password: String?,
    val code: String,
    val id: String,
    val prefixCode: String?,
    val phone: String?,
    val publicKey: String?
)

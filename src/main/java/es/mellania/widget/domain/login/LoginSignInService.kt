package es.mellania.widget.domain.login

/**
 * Credenciales en claro y la clave pública con la que se cifran antes del login.
 */
data class LoginSignInService(
    val id: String?,
    val password: String?,
    val user: String?,
    val publicKey: String?,
    val device: Device?,
    val activatePush: Boolean
)

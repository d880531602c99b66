package es.mellania.widget.domain.profile

import es.mellania.widget.domain.login.ModifyRequestService

/**
 * Perfil modificado en claro, el token de la sesión y la clave pública con la que se cifra.
 */
data class ProfileModifyService(val token: String, val user: ModifyRequestService, val publicKey: String?)

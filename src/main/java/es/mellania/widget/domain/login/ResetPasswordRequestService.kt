/*
 * Reset body; unlike ResetPasswordRequest, every field is required and there is no public key.
 */
package es.mellania.widget.domain.login

data class ResetPasswordRequestService(
    val user: String,
    val password: String,
    val code: String,
    val id: String,
    val prefixCode: String,
    val phone: String
)

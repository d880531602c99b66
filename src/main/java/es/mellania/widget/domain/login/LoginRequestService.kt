/*
 * Login body; the password and username are required, while the user id and device are optional.
 */
package es.mellania.widget.domain.login

data class LoginRequestService(
    val userId: String?,
    val pass: String,
    val username: String,
    val device: Device?,
    val activatePush: Boolean
)

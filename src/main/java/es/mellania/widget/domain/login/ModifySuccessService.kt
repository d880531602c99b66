/*
 * Modification response that carries the profile in the same shape as the login Profile.
 */
package es.mellania.widget.domain.login

data class ModifySuccessService(val profile: LoginSuccessService.Profile?)

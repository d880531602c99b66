/*
 * Response that carries only a success flag, which may be null.
 */
package es.mellania.widget.domain.commons

data class RegisterLoginSuccessService(val success: Boolean?)

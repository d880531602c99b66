/*
 * Response with a success flag and error text; either may be null.
 */
package es.mellania.widget.domain.commons

data class RegisterLoginWithErrorService(val success: Boolean?, val error: String?)

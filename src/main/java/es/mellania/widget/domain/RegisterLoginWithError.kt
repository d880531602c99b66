/*
 * A success flag and error text, either of which may be null.
 */
package es.mellania.widget.domain

data class RegisterLoginWithError(val success: Boolean?, val error: String?)

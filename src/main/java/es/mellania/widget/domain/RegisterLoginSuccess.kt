/*
 * Outcome of a registration or login as a single success flag.
 */
package es.mellania.widget.domain

data class RegisterLoginSuccess(val success: Boolean)

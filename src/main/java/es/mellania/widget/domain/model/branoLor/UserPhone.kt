/*
 * Wraps a single phone number string.
 */
package es.mellania.widget.domain.model.branoLor

data class UserPhone(val phone: String)

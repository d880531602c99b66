/*
 * Request that sets a new alias on a code; both fields are required.
 */
package es.mellania.widget.domain.model

data class UpdateAliasRequest(val code: String, val alias: String)

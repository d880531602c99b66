/*
 * Request body holding a single accepted flag that cannot be null.
 */
package es.mellania.widget.domain.model.termsandconditions

data class TyCAcceptRequest(val accepted: Boolean)

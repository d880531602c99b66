/*
 * Response holding a single success flag that may be null.
 */
package es.mellania.widget.domain.model.termsandconditions

data class TyCServiceResponse(val success: Boolean?)

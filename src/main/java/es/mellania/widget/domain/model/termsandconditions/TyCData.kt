/*
 * Holds a non-null success flag; TyCServiceResponse holds it as nullable.
 */
package es.mellania.widget.domain.model.termsandconditions

data class TyCData(val success: Boolean)

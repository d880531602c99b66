/*
 * Wraps a single code string as a typed value.
 */
package es.mellania.widget.domain.model

data class IxlelioCode(val code: String)

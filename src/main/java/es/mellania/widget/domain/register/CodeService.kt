/*
 * A code and an id, both required, as RegisterRequestService also carries.
 */
package es.mellania.widget.domain.register

data class CodeService(val code: String, val id: String)

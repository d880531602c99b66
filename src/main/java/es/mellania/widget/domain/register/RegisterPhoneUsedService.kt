/*
 * Prefix and phone with an id and public key; only id is required.
 */
package es.mellania.widget.domain.register

data class RegisterPhoneUsedService(val prefix: String?, val phone: String?, val id: String, val publicKey: String?)

/*
 * Username and public key with an id; only the id is non-null.
 */
package es.mellania.widget.domain.register

data class RegisterEmailUsedService(val username: String?, val id: String, val publicKey: String?)

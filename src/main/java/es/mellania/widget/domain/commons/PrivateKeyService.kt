/*
 * Holds a private key string that may be null when the response omits it.
 */
package es.mellania.widget.domain.commons

data class PrivateKeyService(val privateKey: String?)

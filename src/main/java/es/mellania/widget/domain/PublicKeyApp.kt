package es.mellania.widget.domain

/**
 * Public key of the backend with the id of the key pair it belongs to.
 */
data class PublicKeyApp(val id: String, val publicKey: String)

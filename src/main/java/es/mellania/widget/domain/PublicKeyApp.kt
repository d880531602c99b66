package es.mellania.widget.domain

import java.io.Serializable

/**
 * Clave pública (Base64) y su identificador, con los que la app cifra los datos que envía.
 */
data class PublicKeyApp(val id: String, val publicKey: String) : Serializable

/*
 * Wraps a private key string that may be null.
 */
package es.mellania.widget.domain

data class PrivateKeyApp(val privateKey: String?)

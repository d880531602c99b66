/*
 * Recent search text, which cannot be null, with an optional magicKey.
 */
package es.mellania.widget.domain.profile

data class SaveRecentRequestService(val text: String, val magicKey: String?)

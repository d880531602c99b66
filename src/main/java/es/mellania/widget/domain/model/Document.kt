package es.mellania.widget.domain.model

/**
 * A shipment document, Base64-encoded.
 */
data class Document(val document: String)

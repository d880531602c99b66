package es.mellania.widget.domain.model.customs

/**
 * Who sends a shipment held in customs; the country is its ISO code.
 */
data class SenderData(val fullName: String?, val address: String?, val country: String?)

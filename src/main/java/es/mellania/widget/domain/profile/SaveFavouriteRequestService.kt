/*
 * A shipment code with its description; either may be null.
 */
package es.mellania.widget.domain.profile

data class SaveFavouriteRequestService(val shipmentCode: String?, val description: String?)

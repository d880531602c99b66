package es.mellania.widget.domain

import java.io.Serializable

/**
 * The events of one shipment, as the search hands them to the shipment locator.
 */
data class ListShippingEvents(val listEvents: List<ShippingEvent>) : Serializable

package es.mellania.widget.domain.model

/**
 * The shipment being prepared, kept in memory between the steps of the flow.
 */
class ShipmentData

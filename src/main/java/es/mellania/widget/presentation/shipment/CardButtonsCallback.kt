package es.mellania.widget.presentation.shipment

/**
 * The hub screen whose menu cards the CardButtonListener of each card acts for.
 */
class CardButtonsCallback(val owner: ShipmentFragment)

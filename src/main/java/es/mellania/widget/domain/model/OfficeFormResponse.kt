package es.mellania.widget.domain.model

/**
 * The codes an office form submission gets back.
 */
class OfficeFormResponse(offices: List<ShipmentOffice>) : ArrayList<ShipmentOffice>(offices)

package es.mellania.widget.domain.model

/** An extra of the shipment: "eed" (proof of delivery), "pee" (delivery on hand) or "rec" (cash on delivery, with its amount and IBAN). */
data class ShipmentExtra(
    val id: String,
    val import: Double? = null,
    val iban: String? = null
)

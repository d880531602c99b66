package es.mellania.widget.domain.model.customs

data class ShipmentData(
    val code: String?,
    var alias: String?
)

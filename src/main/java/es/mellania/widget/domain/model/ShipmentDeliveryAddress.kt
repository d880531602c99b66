package es.mellania.widget.domain.model

/** Where the sender hands the parcel in: the office or CityPaq id and its description. */
data class ShipmentDeliveryAddress(
    val type: ShipmentDeliveryAddressType,
    val id: String?,
    val description: String?
)

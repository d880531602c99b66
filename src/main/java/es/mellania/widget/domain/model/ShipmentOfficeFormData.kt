package es.mellania.widget.domain.model

data class ShipmentOfficeFormData(
    val senderData: ShipmentUserData? = null,
    val receiverData: ShipmentUserData? = null,
)

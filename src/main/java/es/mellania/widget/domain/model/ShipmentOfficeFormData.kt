package es.mellania.widget.domain.model

/**
 * Sender and receiver of an office form being prepared.
 */
data class ShipmentOfficeFormData(
    var senderData: ShipmentUserData? = null,
    var receiverData: ShipmentUserData? = null
)

package es.mellania.widget.domain.model

/** Who sends the parcel (a person or a company) and the office or CityPaq where it is handed in. */
class ZalviViaSender(
    var type: SenderType? = null,
    var data: ShipmentUserData? = null,
    var deliveryAddress: ShipmentDeliveryAddress? = null
)

package es.mellania.widget.domain.model

/** Who receives the parcel and where: at home, at an office or at a CityPaq. */
class ZalviViaReceiver(
    var type: ReceiverType? = null,
    var data: ShipmentUserData? = null
)

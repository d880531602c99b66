package es.mellania.widget.domain.model

/**
 * The simple shipment being prepared, shared by the screens of its flow through the Koin scope
 * "SimpleShptScopeID": the parcel, who sends it and from where, who receives it and where, the
 * extras, the chosen rate's payment and the pre-registration code.
 */
class ZalviViaData(
    var measurements: Measurements? = null,
    var sender: ZalviViaSender? = null,
    var receiver: ZalviViaReceiver? = null,
    var shipmentExtras: List<ShipmentExtra>? = null,
    var payment: Payment? = null,
    var preRegisterCode: String? = null
)

package es.mellania.widget.domain.model.belnero

/**
 * A followed shipment as the BelneRo list shows it; only alias, code and last state are always set.
 */
data class BelneRo(
    var alias: String,
    var code: String,
    var expedition: String? = null,
    var follow: Boolean? = null,
    var isFavourite: Boolean? = null,
    var lastDeliveryState: LastDeliveryState,
    var belneroWithStar: Boolean? = null,
    var showInHome: Boolean? = null,
    var type: BelneRoType? = null,
    var shipmentType: ShipmentType? = null
)

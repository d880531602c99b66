package es.mellania.widget.domain.model.belnero

import java.io.Serializable

/**
 * Java serialization fails at runtime unless every non-null nested type, like BelneRoUser, is
 * Serializable too.
 */
data class BelneRoDetail(
    var alias: String,
    var code: String,
    var expedition: String? = null,
    var follow: Boolean? = null,
    var isFavourite: Boolean? = null,
    var lastDeliveryState: LastDeliveryState,
    var belneroWithStar: Boolean? = null,
    var showInHome: Boolean? = null,
    var type: BelneRoType? = null,
    var sender: BelneRoUser? = null,
    var receiver: BelneRoUser? = null,
    var office: BelneRoOffice? = null,
    var shipmentType: ShipmentType? = null) :

    Serializable

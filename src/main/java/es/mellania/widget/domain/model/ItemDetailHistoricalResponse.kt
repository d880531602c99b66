/*
 * Carries one historical shipment's detail, with optional payment and party data, as a single
 * Serializable value.
 */
package es.mellania.widget.domain.model

import java.io.Serializable

/**
 * Only alias and the two party data fields can be reassigned after construction; the rest stay
 * fixed.
 */
data class ItemDetailHistoricalResponse(
    val shipmentCode: String,
    var alias: String,
    val documentName: String,
    var senderData: ShipmentUserData?,
    var receiverData: ShipmentUserData?,
    val payment: PaymentSimple?,
    val shipmentLapsed: Boolean,
    val expirationDate: String,
    val sourceLocationType: SourceLocationType
) : Serializable

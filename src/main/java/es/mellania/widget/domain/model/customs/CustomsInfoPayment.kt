/*
 * Customs payment info: the shipment, ticket and transaction ids and the price breakdown, each of
 * them optional.
 */
package es.mellania.widget.domain.model.customs

import es.mellania.widget.domain.model.BreakdownSimple

data class CustomsInfoPayment(
    val shipmentCode: String?,
    val ticketId: String?,
    val transactionId: String?,
    val breakdown: List<BreakdownSimple>?
)

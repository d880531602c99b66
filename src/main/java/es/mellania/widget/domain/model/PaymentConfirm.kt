/*
 * Groups a confirmation's code, ticket and transaction identifiers with its shipment data and
 * payment; no field can be reassigned.
 */
package es.mellania.widget.domain.model

data class PaymentConfirm(
    val code: IxlelioCode,
    val ticketId: String,
    val transactionId: String,
    val data: ShipmentData,
    val payment: Payment
)

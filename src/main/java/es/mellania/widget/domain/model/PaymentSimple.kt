/*
 * Payment date, price and breakdown; it is Serializable, and so is BreakdownSimple.
 */
package es.mellania.widget.domain.model

import java.io.Serializable

data class PaymentSimple(
    val paymentDate: String?,
    val shipmentPrice: Float?,
    val breakdown: List<BreakdownSimple>?
) : Serializable

/*
 * Pages, total amount and breakdown of a payment; each may be null.
 */
package es.mellania.widget.domain.model

data class Payment(
    val pages: Int?,
    val totalAmount: Double?,
    val breakdown: List<BreakdownSimple>?
)

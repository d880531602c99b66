package es.mellania.widget.domain.model

/**
 * One line of a payment's breakdown as the payment screen lists it.
 */
data class Breakdown(
    val id: String?,
    val name: String?,
    val totalPrice: Float?
)

package es.mellania.widget.domain.model

import java.io.Serializable

/**
 * One line of a price breakdown.
 */
data class BreakdownSimple(
    val id: String?,
    val name: String?,
    val totalPrice: Double?
) : Serializable

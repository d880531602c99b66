/*
 * Detail of a pre-registration code; only alias can be reassigned after creation.
 */
package es.mellania.widget.domain.model

data class MyCodeDetail(
    val code: String,
    var alias: String,
    val expirationDate: String,
    val expired: Boolean,
    val sender: ShipmentUserData?,
    val receiver: ShipmentUserData?
)

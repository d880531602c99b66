/*
 * Receiver contact data attached to a shipping event; each field, address included, may be null.
 */
package es.mellania.widget.domain

import es.mellania.widget.domain.shipping.ShippingService
import java.io.Serializable

data class ShippingEventReceiver(
    val phoneNumber: String?,
    val email: String?,
    val name: String?,
    val address: ShippingService.Address?,
) : Serializable

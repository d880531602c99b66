package es.mellania.widget.domain.shipping

/**
 * Body of the tracking lookup. Only an error code of "0" means the shipment was found.
 */
data class ShippingService(
    val codEnvio: String?,
    val codProducto: String?,
    val receiver: Receiver?,
    val error: Error?,
    val eventos: List<ShippingEvent?>?,
) {
    data class Receiver(
        val phoneNumber: String?,
        val email: String?,
        val name: String?,
        val address: Address?,
    )

    data class Address(
        val address: String?,
        val postalCode: String?,
        val city: String?,
        val province: String?,
    ) : java.io.Serializable

    data class Error(val codError: String?, val desError: String?)
}

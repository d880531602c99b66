/*
 * Response shapes for shipments: the list entry ApiShipment, the fuller ApiShipmentDetail and the
 * alias body. The detail repeats the entry's alias, code, favourite flag, last state, type and
 * shipment type, and adds sender, receiver and office. Only the list entry has expedition. Every
 * field except ApiShipmentAlias.alias is nullable with a null default.
 */
package es.mellania.widget.data.network.model

class ApiShipmentResponse {

    /**
     * This is the only required field in these shapes, so an alias body can't be built without a
     * value.
     */
    data class ApiShipmentAlias(val alias: String)

    data class ApiShipment(
        val alias: String? = null,
        val code: String? = null,
        val expedition: String? = null,
        val isFavourite: Boolean? = null,
        val lastDeliveryState: ApiLastDeliveryState? = null,
        val type: String? = null,
        val shipmentType: ApiShipmentType? = null
    )

    data class ApiShipmentDetail(
        val alias: String? = null,
        val code: String? = null,
        val isFavourite: Boolean? = null,
        val lastDeliveryState: ApiLastDeliveryState? = null,
        val type: String? = null,
        val sender: ApiShipmentUser? = null,
        val receiver: ApiShipmentUser? = null,
        val office: ApiBelneroOffice? = null,
        val shipmentType: ApiShipmentType? = null
    )

    /**
     * Latitude and longitude are nullable Doubles, so both must be checked before the office is
     * placed.
     */
    data class ApiBelneroOffice(
        val officeId: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val postalCode: String? = null,
        val address: String? = null
    )

    data class ApiShipmentUser(
        val name: String? = null,
        val surname1: String? = null,
        val surname2: String? = null,
        val nif: String? = null,
        val prefix: String? = null,
        val phoneNumber: String? = null,
        val email: String? = null,
        val address: ApiShipmentAddress? = null
    )

    data class ApiShipmentAddress(
        val address: String? = null,
        val number: String? = null,
        val portal: String? = null,
        val block: String? = null,
        val stairway: String? = null,
        val floor: String? = null,
        val door: String? = null,
        val city: String? = null,
        val province: String? = null,
        val postalCode: String? = null
    )

    /**
     * The latest delivery state. Its date is kept as a string, not a parsed date.
     */
    data class ApiLastDeliveryState(
        val id: String? = null,
        val state: String? = null,
        val date: String? = null,
        val phaseCode: String? = null
    )

    data class ApiShipmentType(val id: String? = null, val description: String? = null)
}

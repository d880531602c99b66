/*
 * Backend answers about BelneRo entries: a list with a disassociate flag, and the detail of one
 * entry with its sender, receiver, their contact data and postal address. Every field is nullable
 * and defaults to null, so an instance can be built with only some fields.
 */
package es.mellania.widget.data.network.model

class ApiBelneRoResponse {

    data class ApiPaqBooks(
        val disassociate: Boolean? = null,
        val items: List<ApiBelneRo>? = null
    )

    /**
     * A list entry: unlike the detail, it carries a shipment type but no sender or receiver.
     */
    data class ApiBelneRo(
        val alias: String? = null,
        val code: String? = null,
        val expedition: String? = null,
        val follow: Boolean? = null,
        val isFavourite: Boolean? = null,
        val lastDeliveryState: ApiLastDeliveryState? = null,
        val belneroWithStar: Boolean? = null,
        val showInHome: Boolean? = null,
        val type: String? = null,
        val shipmentType: ApiShipmentType? = null
    )

    data class ApiBelneRoDetail(
        val alias: String? = null,
        val code: String? = null,
        val expedition: String? = null,
        val follow: Boolean? = null,
        val isFavourite: Boolean? = null,
        val belneroWithStar: Boolean? = null,
        val showInHome: Boolean? = null,
        val lastDeliveryState: ApiLastDeliveryState? = null,
        val type: String? = null,
        val sender: ApiBelneRoUser? = null,
        val receiver: ApiBelneRoUser? = null
    )

    /**
     * Used for both sender and receiver; the surname comes in two parts, and the phone as a prefix
     * plus a number.
     */
    data class ApiBelneRoUser(
        val name: String? = null,
        val surname1: String? = null,
        val surname2: String? = null,
        val nif: String? = null,
        val prefix: String? = null,
        val phoneNumber: String? = null,
        val email: String? = null,
        val address: ApiBelneRoAddress? = null
    )

    /**
     * The street address is split into street, number, portal, block, stairway, floor and door,
     * followed by city, province and postal code.
     */
    data class ApiBelneRoAddress(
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

    data class ApiLastDeliveryState(
        val id: String? = null,
        val state: String? = null,
        val date: String? = null,
        val phaseCode: String? = null
    )

    data class ApiShipmentType(val id: String? = null, val description: String? = null)
}

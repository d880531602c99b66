/*
 * Response shapes for the codes list and one code's detail. ApiMyCodes wraps ApiCode summaries, in
 * which receiver and address are flat strings. ApiDetailCode instead nests sender and receiver
 * records with split surnames, phone prefix and a structured address. Every field is nullable with
 * a null default.
 */
package es.mellania.widget.data.network.model

class ApiMyCodesResponse {

    data class ApiMyCodes(val codes: List<ApiCode>? = null)

    /**
     * ApiHistoricalResponse reuses this type for its history list, so changing it changes both
     * responses.
     */
    data class ApiCode(
        val code: String? = null,
        val type: String? = null,
        val alias: String? = null,
        val receiver: String? = null,
        val address: String? = null,
        val info: String? = null,
        val date: String? = null,
        val isExpired: Boolean? = null,
        val sourceLocationType: String? = null
    )

    data class ApiDetailCode(
        val code: String? = null,
        val alias: String? = null,
        val expirationDate: String? = null,
        val isExpired: Boolean? = null,
        val sender: ApiSender? = null,
        val receiver: ApiReceiver? = null
    )

    /**
     * ApiSender and ApiReceiver have the same fields, as do the two address classes. They are
     * still distinct types and can't be passed for one another.
     */
    data class ApiSender(
        val name: String? = null,
        val surname1: String? = null,
        val surname2: String? = null,
        val email: String? = null,
        val phoneNumber: String? = null,
        val prefix: String? = null,
        val address: ApiAddressSender? = null
    )

    data class ApiReceiver(
        val name: String? = null,
        val surname1: String? = null,
        val surname2: String? = null,
        val email: String? = null,
        val phoneNumber: String? = null,
        val prefix: String? = null,
        val address: ApiAddressReceiver? = null
    )

    /**
     * The address is split into street, number, portal, block, stairway, floor and door, plus
     * city, province and postal code, each a separate optional string.
     */
    data class ApiAddressSender(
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

    data class ApiAddressReceiver(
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
}

/*
 * Request bodies that change one BelneRo entry or register a list of them, each entry with its
 * last delivery state and shipment type. Every field except the items list is nullable.
 */
package es.mellania.widget.data.network.model

class ApiBelneRoRequest {

    data class ApiModifyBelnero(
        val code: String?,
        val alias: String?,
        val follow: Boolean?,
        val belneroWithStar: Boolean?,
        val showInHome: Boolean?
    )

    data class ApiRegisterPaqbooks(val items: List<ApiRegisterBelnero>)

    data class ApiRegisterBelnero(
        val code: String?,
        val alias: String?,
        val isFavourite: Boolean?,
        val expedition: String?,
        val lastDeliveryState: ApiLastDeliveryState?,
        val type: String?,
        val shipmentType: ApiShipmentType?
    )

    /**
     * A separate type from ApiBelneRoResponse.ApiLastDeliveryState, although the fields match.
     */
    data class ApiLastDeliveryState(
        val id: String?,
        val state: String?,
        val date: String?,
        val phaseCode: String?
    )

    data class ApiShipmentType(val id: String?, val description: String?)
}

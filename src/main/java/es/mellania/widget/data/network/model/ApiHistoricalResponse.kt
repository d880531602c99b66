package es.mellania.widget.data.network.model

/**
 * The history list items and the detail's sender and receiver have the same shape as in my codes;
 * the breakdown lines, as in the burofax responses.
 */
class ApiHistoricalResponse {

    data class ApiHistorical(val historical: List<ApiMyCodesResponse.ApiCode>? = null)

    data class ApiShipmentDetail(val shipmentDetail: ApiItemDetail? = null)

    data class ApiItemDetail(
        val shipmentCode: String? = null,
        val alias: String? = null,
        val documentName: String? = null,
        val sender: ApiMyCodesResponse.ApiSender? = null,
        val receiver: ApiMyCodesResponse.ApiReceiver? = null,
        val payment: ApiPayment? = null,
        val shipmentLapsed: Boolean? = null,
        val expirationDate: String? = null,
        val sourceLocationType: String? = null
    )

    data class ApiPayment(
        val paymentDate: String? = null,
        val shipmentPrice: Float? = null,
        val breakdown: List<ApiResponse.ApiBreakdown>? = null
    )
}

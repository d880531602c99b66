/*
 * Maps an API shipment detail to an ItemDetailHistoricalResponse by converting its nested
 * shipmentDetail; the result is null when the detail or its shipmentDetail is null.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.historical.toItemDetailHistoricalResponse
import es.mellania.widget.data.network.model.ApiHistoricalResponse
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse

object ItemDetailMapper :
    (ApiHistoricalResponse.ApiShipmentDetail?) -> ItemDetailHistoricalResponse? {
    override fun invoke(
        detail: ApiHistoricalResponse.ApiShipmentDetail?
    ): ItemDetailHistoricalResponse? = detail?.shipmentDetail?.toItemDetailHistoricalResponse()
}

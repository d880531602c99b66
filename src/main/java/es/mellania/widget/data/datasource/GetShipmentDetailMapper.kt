/*
 * Converts one nullable API shipment detail DTO into a domain ShipmentDetail using
 * toShipmentDetail.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.shipment.Api2DomainMapperKt.toShipmentDetail
import es.mellania.widget.data.network.model.ApiShipmentResponse
import es.mellania.widget.domain.model.shipment.ShipmentDetail

internal object GetShipmentDetailMapper : (ApiShipmentResponse.ApiShipmentDetail?) -> ShipmentDetail? {
	/**
	 * Null input short-circuits to null, so toShipmentDetail only receives non-null DTOs.
	 */
	override operator fun invoke(dto: ApiShipmentResponse.ApiShipmentDetail?): ShipmentDetail? = dto?.let { toShipmentDetail(it) }
}

/*
 * Converts a nullable list of API shipment DTOs into domain Shipment objects using toShipments.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.shipment.Api2DomainMapperKt.toShipments
import es.mellania.widget.data.network.model.ApiShipmentResponse
import es.mellania.widget.domain.model.shipment.Shipment

internal object GetShipmentsMapper : (List<ApiShipmentResponse.ApiShipment>?) -> List<Shipment>? {
	/**
	 * A null list returns null, so toShipments only receives non-null lists.
	 */
	override operator fun invoke(dto: List<ApiShipmentResponse.ApiShipment>?): List<Shipment>? = dto?.let { toShipments(it) }
}

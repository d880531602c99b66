package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.customs.toCustoms
import es.mellania.widget.data.network.model.ApiCustomsResponse
import es.mellania.widget.domain.model.customs.CustomsShipment

/**
 * Mapper para convertir un modelo de respuesta de API de detalle aduanero en modelo de dominio [CustomsShipment].
 *
 * Si el parámetro es nulo, retorna nulo.
 *
 * @return Modelo de dominio [CustomsShipment] o nulo.
 */
internal object GetCustomsShipmentMapper : (ApiCustomsResponse.ApiCustomsDetail?) -> CustomsShipment? by({ if (it != null) it.toCustoms() else null })

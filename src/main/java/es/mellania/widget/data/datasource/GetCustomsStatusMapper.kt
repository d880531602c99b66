package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.customs.toCustomStatus
import es.mellania.widget.data.network.model.ApiCustomsResponse
import es.mellania.widget.domain.model.customs.CustomOperation

/**
 * Mapper para convertir un modelo de respuesta de API de estado aduanero en el estado de dominio [CustomOperation.CustomStatus].
 *
 * Si el parámetro es nulo, retorna nulo.
 *
 * @return Estado de dominio [CustomOperation.CustomStatus] o nulo.
 */
internal object GetCustomsStatusMapper : (ApiCustomsResponse.ApiCustomStatus?) -> CustomOperation.CustomStatus? by({
    /**
     * Only the status of the mapped value is kept and the rest is discarded; a null at any step
     * yields null.
     */
    it?.toCustomStatus()?.status
})

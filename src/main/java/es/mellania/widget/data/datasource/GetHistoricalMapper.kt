package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.customs.toCustomsProcedure
import es.mellania.widget.data.network.model.ApiCustomsResponse
import es.mellania.widget.domain.model.customs.CustomsShipment

/**
 * Mapper para convertir una lista de modelos API de historial de procesos aduaneros a modelo de dominio [List<CustomsShipment>].
 *
 * Si el parámetro es nulo, retorna una lista vacía.
 *
 * @return Lista de modelos de dominio [CustomsShipment], nunca nula.
 */
internal object GetHistoricalMapper : (List<ApiCustomsResponse.ApiProcedures>?) -> List<CustomsShipment> by({ list ->
    list?.map { it.toCustomsProcedure() } ?: emptyList()
})

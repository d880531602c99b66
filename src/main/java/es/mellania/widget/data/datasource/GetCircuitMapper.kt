package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.customs.toCustomsCircuit
import es.mellania.widget.data.network.model.ApiCustomsResponse
import es.mellania.widget.domain.model.customs.Circuit

/**
 * Mapper para convertir un modelo de respuesta de API de circuito a modelo de dominio [Circuit].
 *
 * Si el parámetro es nulo, retorna nulo.
 *
 * @return Modelo de dominio [Circuit] o nulo.
 */
internal object GetCircuitMapper : (ApiCustomsResponse.ApiCircuit?) -> Circuit? by({ if (it != null) it.toCustomsCircuit() else null })

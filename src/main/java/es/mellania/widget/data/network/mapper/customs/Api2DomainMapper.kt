package es.mellania.widget.data.network.mapper.customs

import es.mellania.widget.data.network.model.ApiCustomsRequest
import es.mellania.widget.data.network.model.ApiCustomsResponse
import es.mellania.widget.domain.model.customs.Circuit
import es.mellania.widget.domain.model.customs.CustomOperation
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.domain.model.customs.ReceiverData
import es.mellania.widget.domain.model.customs.ReceiverName
import es.mellania.widget.domain.model.customs.ShipmentData

fun ReceiverData.toApiRequest(): ApiCustomsRequest.ApiCustomsInfo =
    ApiCustomsRequest.ApiCustomsInfo(nameObject?.name, nameObject?.surname, idCardNumber, phone, email, address, city, postalCode)

fun ApiCustomsResponse.ApiCustomsDetail.toCustoms(): CustomsShipment =
    CustomsShipment(
        ShipmentData(code, alias),
        receiver?.let { ReceiverData(ReceiverName(it.name, it.surname), it.idCardNumber, it.phone, it.email, it.address, it.city, it.postalCode) }
    )

/**
 * A history entry only carries the shipment's code and alias.
 */
fun ApiCustomsResponse.ApiProcedures.toCustomsProcedure(): CustomsShipment = CustomsShipment(ShipmentData(code, alias))

fun ApiCustomsResponse.ApiCustomStatus.toCustomStatus(): CustomOperation =
    CustomOperation(CustomOperation.CustomStatus(code, description))

/**
 * Case-insensitive; an unknown colour leaves the circuit without one.
 */
fun ApiCustomsResponse.ApiCircuit.toCustomsCircuit(): Circuit =
    Circuit(Circuit.Color.values().firstOrNull { it.name.equals(color, ignoreCase = true) })

/*
 * Maps between customs data and backend bodies. The receiver's details go out as a request.
 * Customs detail, history entries, status and circuit answers come back as domain objects. Nested
 * parts missing from the answer stay null, and the circuit's colour is matched against the
 * domain's colour names.
 */
package es.mellania.widget.data.network.mapper.customs

import es.mellania.widget.data.network.model.ApiCustomsRequest
import es.mellania.widget.data.network.model.ApiCustomsResponse
import es.mellania.widget.domain.model.customs.Circuit
import es.mellania.widget.domain.model.customs.CustomOperation
import es.mellania.widget.domain.model.BreakdownSimple
import es.mellania.widget.domain.model.customs.CustomsPayment
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.domain.model.customs.ReceiverData
import es.mellania.widget.domain.model.customs.ReceiverName
import es.mellania.widget.domain.model.customs.SenderData
import es.mellania.widget.domain.model.customs.ShipmentData

/**
 * Name and surname are read from nameObject; without it both are sent as null, while the other
 * fields are still sent.
 */
fun ReceiverData.toApiRequest(): ApiCustomsRequest.ApiCustomsInfo =
    ApiCustomsRequest.ApiCustomsInfo(nameObject?.name, nameObject?.surname, idCardNumber, phone, email, address, city, postalCode)

/**
 * The receiver's name comes whole; its name and surname apart are left for the receiver to confirm.
 */
fun ApiCustomsResponse.ApiCustomsDetail.toCustoms(): CustomsShipment =
    CustomsShipment(
        ShipmentData(code, alias, shipment?.quantity, shipment?.totalWeight, shipment?.description, shipment?.value),
        receiver?.let {
            // Only the fields named here are set; every other ReceiverData field keeps its
            // constructor default.
            ReceiverData(
                fullName = it.fullName, address = it.address, postalCode = it.postalCode, country = it.country,
                city = it.city, idCardNumber = it.idCardNumber, phone = it.phone, email = it.email
            )
        },
        payment?.let { p ->
            CustomsPayment(
                p.totalAmount,
                p.breakdown?.map { BreakdownSimple(it.id, it.name, it.totalPrice) },
                p.status?.let { CustomsPayment.PaymentStatus(it.id, it.description, it.paymentDate) },
                p.invoiceNumber
            )
        },
        sender?.let { SenderData(it.fullName, it.address, it.country) }
    )

/**
 * A history entry only carries the shipment's code and alias.
 */
fun ApiCustomsResponse.ApiProcedures.toCustomsProcedure(): CustomsShipment = CustomsShipment(ShipmentData(code, alias))

/**
 * The status code and description are passed through as they came, with no check or default.
 */
fun ApiCustomsResponse.ApiCustomStatus.toCustomStatus(): CustomOperation =
    CustomOperation(CustomOperation.CustomStatus(code, description))

/**
 * Case-insensitive; an unknown colour leaves the circuit without one.
 */
fun ApiCustomsResponse.ApiCircuit.toCustomsCircuit(): Circuit =
    Circuit(Circuit.Color.values().firstOrNull { it.name.equals(color, ignoreCase = true) })

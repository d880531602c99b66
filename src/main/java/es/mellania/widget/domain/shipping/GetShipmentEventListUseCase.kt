/*
 * Fetches one shipment by its identifier string and, when the response reports error code zero,
 * turns its events into ShippingEvent objects. Each event gets a copy of the shipment code and
 * receiver, and per-event nulls become defaults. Any other outcome becomes a Failure with the
 * response's error description.
 */
package es.mellania.widget.domain.shipping

import es.mellania.widget.domain.ShippingEvent
import es.mellania.widget.domain.ShippingEventReceiver
import es.mellania.widget.domain.ShippingReceiverAddress
import app.common.result.Result2
import shipping.ShippingSource

class GetShipmentEventListUseCase(private val repository: ShippingSource) {

    suspend fun execute(params: String): Result2<Exception, List<ShippingEvent>> {

        // A Failure from fetchShipping is returned as is, so no mapping runs.
        return when (val shipping = repository.fetchShipping(params)) {

            is Result2.Success -> when {
                // Only a code that converts to 0 means success; a null error or codError makes the
                // comparison false, so the else branch returns a Failure whose message may be
                // null.
                shipping.value.error?.codError?.toInt() == 0 -> {
                    // A null events list is still a success, so callers get an empty list rather
                    // than an error.
                    if (shipping.value.eventos == null) {
                        Result2.Success(emptyList())
                    } else {
                        Result2.Success(
                            // null events are skipped
                            shipping.value.eventos.orEmpty().filterNotNull().map { event ->
                                ShippingEvent(
                                    codEnvio = shipping.value.codEnvio ?: "",
                                    fecEvento = event?.fecEvento ?: "",
                                    horEvento = event?.horEvento ?: "",
                                    codEvento = event?.codEvento ?: "",
                                    receiver = shipping.value.receiver?.let {
                                        it.address?.let { address ->
                                            ShippingReceiverAddress(
                                                address = address.address,
                                                postalCode = address.postalCode,
                                                city = address.city,
                                                province = address.province
                                            )
                                        }
                                        // A receiver is built only when the shipment has one;
                                        // otherwise the event's receiver is null.
                                        ShippingEventReceiver(
                                            phoneNumber = it.phoneNumber,
                                            email = it.email,
                                            name = it.name,
                                            address = it.address
                                        )
                                    },
                                    fase = event?.fase?.toInt() ?: 0,
                                    color = event?.color ?: "",
                                    desTextoResumen = event?.desTextoResumen ?: "",
                                    desTextoAmpliado = event?.desTextoAmpliado ?: "",
                                    accionWeb = event?.accionWeb.toString(),
                                    paramAccionWeb = event?.paramAccionWeb.toString(),
                                    codired = event?.codired ?: "",
                                    unidad = event?.unidad ?: "",
                                    localidad = event?.localidad ?: "",
                                    coordinateX = if (event?.coordenadaY.isNullOrBlank()) 0.0 else event!!.coordenadaY!!.toDouble(),
                                    coordinateY = if (event?.coordenadaX.isNullOrBlank()) 0.0 else event!!.coordenadaX!!.toDouble()
                                )
                            }
                        )

                    }
                }
                else -> Result2.Failure(Exception(shipping.value.error?.desError))
            }
            is Result2.Failure -> shipping
        }

    }
}

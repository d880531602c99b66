/*
 * Fetches customs data for the view model's current shipment and posts a circuit screen state. A
 * successful result that is a Circuit is posted as is, with an empty CustomOperation. The
 * exception is a green circuit, which is passed to getCustomOperation in a new coroutine on the
 * view model's scope, and nothing is posted here. Any other success value, or a failure, posts an
 * empty Circuit and an empty CustomOperation. Failures are also reported to the analytics tracker.
 */
package es.mellania.widget.presentation.shipmentlocator

import androidx.lifecycle.viewModelScope
import app.customs.usecase.CustomsInfoByShipment
import app.shipment.locator.ShipmentLocatorScreen
import arrow.core.Either
import es.mellania.widget.domain.model.customs.Circuit
import es.mellania.widget.domain.model.customs.CustomOperation
import kotlinx.coroutines.launch

class GetCircuitTypeAction constructor(
    private val model: ShipmentLocatorViewModel
) {
    suspend fun execute() {
        val shipment = model.shippingEvent.codEnvio
        when (val result = model.customsInfoByShipment.execute(
            CustomsInfoByShipment.Request(shipment)
        )) {

            is Either.Right -> {
                // The safe cast turns a success value that is not a Circuit into null, which leads
                // to the empty state below.
                val circuit = result.b as? Circuit
                if (circuit != null) {
                    // A green circuit loads its customs operation separately
                    if (circuit.color == Circuit.Color.GREEN) {
                        // launch returns at once, so execute finishes before the green circuit's
                        // operation is fetched.
                        model.viewModelScope.launch {
                            getCustomOperation(model, circuit)
                        }
                    } else {
                        model.screenState.postValue(ShipmentLocatorScreen.CircuitStateCreator(
                            circuit = circuit,
                            customStatus = CustomOperation(null)
                        ))
                    }
                } else {
                    model.screenState.postValue(ShipmentLocatorScreen.CircuitStateCreator(
                        circuit = Circuit(null),
                        customStatus = CustomOperation(null)
                    ))
                }
            }

            is Either.Left -> {
                model.analyticsTracker.trackError("obtener circuito", "aduanas")
                model.screenState.postValue(ShipmentLocatorScreen.CircuitStateCreator(
                    circuit = Circuit(null),
                    customStatus = CustomOperation(null)
                ))
            }
        }
    }
}

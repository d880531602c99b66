package es.mellania.widget.presentation.shipmentlocator

import app.customs.usecase.CustomsInfoByShipment
import app.shipment.locator.ShipmentLocatorScreen
import core.result.Result2
import es.mellania.widget.domain.model.customs.Circuit
import es.mellania.widget.domain.model.customs.CustomOperation
import kotlinx.coroutines.launch

class GetCircuitTypeAction constructor(
    private val model: ShipmentLocatorViewModel
) {
    suspend fun execute() {
        val shipment = model.shippingEvent.codEnvio
        when (val result = model.customsInfoByShipment.execute(
            CustomsInfoByShipment.Request(shipment, null)
        )) {

            is Result2.Success -> {
                val circuit = result.value
                if (circuit != null) {
                    // A green circuit loads its customs operation separately
                    if (circuit.color == Circuit.Color.GREEN) {
                        // Launched rather than awaited, so execute returns before the green
                        // circuit's customs operation is fetched.
                        model.scope.launch {
                            getCustomOperation(model, circuit)
                        }
                    } else {
                        // Non-green circuits carry an empty customs operation.
                        model.screenState.value = ShipmentLocatorScreen.CircuitLoaded(
                            circuit = circuit,
                            customOperation = CustomOperation(null)
                        )
                    }
                } else {
                    // A missing circuit still produces CircuitLoaded, just with empty circuit and
                    // operation values.
                    model.screenState.value = ShipmentLocatorScreen.CircuitLoaded(
                        circuit = Circuit(null),
                        customOperation = CustomOperation(null)
                    )
                }
            }

            is Result2.Failure -> {
                // A failure is tracked, then rendered exactly like a missing circuit, so the
                // screen always gets CircuitLoaded.
                model.errorTracker.trackError("obtener circuito", "aduanas")
                model.screenState.value = ShipmentLocatorScreen.CircuitLoaded(
                    circuit = Circuit(null),
                    customOperation = CustomOperation(null)
                )
            }
        }
    }
}

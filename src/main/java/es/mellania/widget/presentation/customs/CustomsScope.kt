package es.mellania.widget.presentation.customs

import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.domain.model.customs.ShipmentData
import org.koin.core.context.KoinContextHandler
import org.koin.core.qualifier.named

/**
 * Names the Koin scope "CustomsFlowScopeID": the customs flow (CustomsFlow) lives in it while the
 * search opened from customs is open.
 */
class CustomsScope

/**
 * Names the Koin scope "CustomsDataScopeID": the customs shipment whose procedure is open lives in
 * it, shared by the procedure's screens until the procedure is left.
 */
class CustomsDataScope {
    companion object {
        const val ID = "CustomsDataScopeID"

        /** Starts the procedure of a shipment: a new scope whose shipment has the shipment's code. */
        @JvmStatic
        fun start(shipment: CustomsShipment): CustomsShipment {
            val koin = KoinContextHandler.get()
            koin.getScopeOrNull(ID)?.close()
            return koin.createScope(ID, named<CustomsDataScope>()).get<CustomsShipment>().apply {
                shipmentData = shipment.shipmentData ?: ShipmentData(null, null)
                receiverData = shipment.receiverData
                payment = shipment.payment
                senderData = shipment.senderData
            }
        }
    }
}

package es.mellania.widget.presentation.shipment.ixlelio.directions.receiver

import es.mellania.widget.domain.model.ShipmentUserData
import es.mellania.widget.presentation.shipment.ixlelio.directions.sender.SenderViewModel

/**
 * The burofax's receiver screen: the receiver it was filled with, and the edit from the summary.
 */
class ReceiverViewModel : SenderViewModel() {

    override fun store(user: ShipmentUserData) {
        shipment()?.receiverData = user
    }
}

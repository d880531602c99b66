/*
 * Handles the user picking an office from a drop list. It stores that office as the sender's
 * delivery address in the view model's shared shipment data, then goes to the summary when editing
 * or to the receiver step otherwise.
 */
package es.mellania.widget.presentation.shipment.zalvivia.senderSelector

import es.mellania.widget.domain.model.ShipmentDeliveryAddress
import es.mellania.widget.domain.model.ShipmentDeliveryAddressType
import es.mellania.widget.presentation.profile.GenericDrop

internal class OfficeOptionSelectedHandler(
    val model: SimpleShptSenderSelectorViewModel
) : ((GenericDrop) -> Unit) {
    override fun invoke(it: GenericDrop) {
        // If shipmentData or its sender is null, the safe calls skip this assignment, but
        // navigation below still runs.
        model.shipmentData?.sender?.deliveryAddress = ShipmentDeliveryAddress(
            ShipmentDeliveryAddressType.OFFICE,
            it.valueItem.toString(),
            it.textItem.toString()
        )
        if (model.edit) {
            model.simpleShptCoordinator.simpleShptNavigator.goFromSenderSelectorToSummary()
        }else {
            model.simpleShptCoordinator.simpleShptNavigator.goFromSenderSelectorToReceiver()
        }
    }
}

/*
 * Mirrors incoming shipment data onto the screen. The checkbox is checked only when the
 * attachment's pee flag is true, and the card is redrawn.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import es.mellania.widget.domain.model.ShipmentData

class ShipmentDataObserver(private val owner: IxlelioExtrasFragment) : Function1<ShipmentData?, Unit> {
    override fun invoke(data: ShipmentData?) {
        IxlelioExtrasFragment.getBinding(owner).cbShipmentExtraPee.isChecked = data?.attachment?.pee == true
        IxlelioExtrasFragment.showAttachment(owner, data?.attachment)
    }
}

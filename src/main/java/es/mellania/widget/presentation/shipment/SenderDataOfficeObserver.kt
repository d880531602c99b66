/*
 * Updates the office button on each office form value so that it shows whether sender data is
 * present.
 */
package es.mellania.widget.presentation.shipment

import es.mellania.widget.domain.model.ShipmentOfficeFormData
import app.ui.common.base.view.visibility.show

class SenderDataOfficeObserver(
    private val owner: ShipmentSelectionFragment,
) : Function1<ShipmentOfficeFormData?, Unit> {
    override fun invoke(model: ShipmentOfficeFormData?) {
        val binding = owner.binding
        val hasOfficeSenderData = model?.senderData != null
        binding.officeButton.apply {
            // The enabled state is the inverse of the selected state, so the button stays disabled
            // while it shows saved sender data.
            isEnabled = hasOfficeSenderData.not()
            setSelectedState(hasOfficeSenderData)
            statusView.show(show = hasOfficeSenderData)
        }
    }
}

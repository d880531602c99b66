/*
 * Updates the ixlelio button on each shipment value so that it shows whether sender data is
 * present.
 */
package es.mellania.widget.presentation.shipment

import es.mellania.widget.domain.model.ShipmentData
import app.ui.common.base.view.visibility.show

class SenderDataIxlelioObserver(
    private val owner: ShipmentSelectionFragment,
) : Function1<ShipmentData?, Unit> {
    override fun invoke(model: ShipmentData?) {
        val binding = owner.binding
        // A null model and a model whose senderData is null both count as no data, so the button
        // is enabled and its status view is hidden.
        val hasIxlelioSenderData = model?.senderData != null
        binding.ixlelioButton.apply {
            isEnabled = hasIxlelioSenderData.not()
            setSelectedState(hasIxlelioSenderData)
            statusView.show(show = hasIxlelioSenderData)
        }
    }
}

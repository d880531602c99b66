package es.mellania.widget.presentation.shipment

import shared.app.core.base.view.extensions.show

class IxlelioVisibilityObserver(
    private val owner: ShipmentSelectionFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(visibility: Boolean) {
        // Toggles the whole button, apart from its enabled or selected state.
        owner.binding.ixlelioButton.show(show = visibility)
    }
}

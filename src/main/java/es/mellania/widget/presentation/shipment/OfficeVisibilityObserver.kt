/*
 * Shows the owner fragment's office button on true and hides it on false.
 */
package es.mellania.widget.presentation.shipment

import app.ui.common.base.view.visibility.show

class OfficeVisibilityObserver(
    private val owner: ShipmentSelectionFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(visibility: Boolean) {
        owner.binding.officeButton.show(show = visibility)
    }
}

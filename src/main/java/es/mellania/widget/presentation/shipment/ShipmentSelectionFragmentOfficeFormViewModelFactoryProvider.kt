/*
 * Supplies the ViewModelProvider.Factory that the fragment uses for its office form view model.
 */
package es.mellania.widget.presentation.shipment

import androidx.lifecycle.ViewModelProvider

object ShipmentSelectionFragmentOfficeFormViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    /**
     * Builds a new ShipmentViewModelFactory on each call.
     */
    override fun invoke(): ViewModelProvider.Factory = ShipmentViewModelFactory()
}

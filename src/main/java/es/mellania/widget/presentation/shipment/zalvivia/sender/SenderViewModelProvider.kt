package es.mellania.widget.presentation.shipment.zalvivia.sender

import androidx.lifecycle.ViewModelStoreOwner
import app.shipment.sender.ShipmentSenderViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the sender view model for the given store owner through the injection container.
class SenderViewModelProvider(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> ShipmentSenderViewModel {
    /**
     * Qualifier and parameters may be null and are forwarded unchanged with the store owner.
     */
    override fun invoke() = viewModelStoreOwner.getViewModel(
        ShipmentSenderViewModel::class,
        qualifier,
        parameters
    )
}

/*
 * Resolves ShipmentLocatorViewModel through Koin's getViewModel for the given ViewModelStoreOwner
 * each time it is invoked. The optional qualifier and parameter definition are passed through
 * unchanged, so null for either leaves them out of the lookup.
 */
package es.mellania.widget.presentation.shipmentlocator

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class ShipmentLocatorFragmentViewModelLambda(
    public val owner: ViewModelStoreOwner,
    public val qualifier: Qualifier?,
    public val parameters: ParametersDefinition?,
) : Function0<ShipmentLocatorViewModel> {
    public override fun invoke(): ShipmentLocatorViewModel =
            owner.getViewModel(ShipmentLocatorViewModel::class, qualifier, parameters)
}

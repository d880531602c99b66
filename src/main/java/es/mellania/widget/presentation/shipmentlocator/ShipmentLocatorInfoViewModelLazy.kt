/*
 * Resolves the info screen's view model through Koin each time it is invoked, keyed to the given
 * store owner, so calls on the same owner get the instance kept in that owner's store.
 */
package es.mellania.widget.presentation.shipmentlocator

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShipmentLocatorInfoViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ShipmentLocatorInfoViewModel> {
    override fun invoke(): ShipmentLocatorInfoViewModel = owner.getViewModel(ShipmentLocatorInfoViewModel::class, qualifier, parameters)
}

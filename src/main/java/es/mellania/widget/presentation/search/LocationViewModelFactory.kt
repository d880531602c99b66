/*
 * Resolves the LocationProviderViewModel through Koin for the given ViewModelStoreOwner each time
 * it is invoked, passing on the optional qualifier and parameter supplier. The owner's
 * ViewModelStore hands back the cached instance on repeated calls.
 */
package es.mellania.widget.presentation.search

import org.koin.androidx.viewmodel.ext.android.getViewModel
import es.mellania.widget.presentation.LocationProviderViewModel
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

class LocationViewModelFactory(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : Function0<LocationProviderViewModel> {
    override fun invoke(): LocationProviderViewModel {
        return viewModelStoreOwner.getViewModel(LocationProviderViewModel::class, qualifier, parameters)
    }
}

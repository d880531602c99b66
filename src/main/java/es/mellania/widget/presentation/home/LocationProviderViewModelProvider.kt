/*
 * Resolves LocationProviderViewModel on demand with Koin's getViewModel against the given
 * ViewModelStoreOwner. The qualifier and parameters are passed straight through, and the instance
 * lasts as long as that owner's store.
 */
package es.mellania.widget.presentation.home

import androidx.lifecycle.ViewModelStoreOwner
import es.mellania.widget.presentation.LocationProviderViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LocationProviderViewModelProvider (val target: ViewModelStoreOwner, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<LocationProviderViewModel>
{
    override fun invoke() : es.mellania.widget.presentation.LocationProviderViewModel = target.getViewModel(es.mellania.widget.presentation.LocationProviderViewModel::class, qualifier, parameters)
}

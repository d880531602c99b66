/*
 * Resolves HomeViewModel on demand with Koin's getViewModel against the given ViewModelStoreOwner.
 * Repeated calls on the same owner return the same instance for as long as its store lives.
 */
package es.mellania.widget.presentation.home

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomeViewModelProvider (val target: ViewModelStoreOwner, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<HomeViewModel>
{
    override fun invoke() : es.mellania.widget.presentation.home.HomeViewModel = target.getViewModel(es.mellania.widget.presentation.home.HomeViewModel::class, qualifier, parameters)
}

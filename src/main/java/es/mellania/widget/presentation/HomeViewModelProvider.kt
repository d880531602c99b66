/*
 * Fetches the HomeViewModel through Koin from the given owner's ViewModelStore on each invoke, so
 * later calls on that owner get the instance the store already keeps.
 */
package es.mellania.widget.presentation

import androidx.lifecycle.ViewModelStoreOwner
import es.mellania.widget.presentation.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HomeViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<HomeViewModel> {
    override fun invoke(): HomeViewModel {
        // Qualifier and parameters reach Koin untouched.
        return owner.getViewModel(HomeViewModel::class, qualifier, parameters)
    }
}

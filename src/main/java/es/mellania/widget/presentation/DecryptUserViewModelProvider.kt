/*
 * Produces the DecryptUserViewModel through Koin from the given owner's ViewModelStore on each
 * invoke, so later calls on the same owner return the instance that store already holds.
 */
package es.mellania.widget.presentation

import androidx.lifecycle.ViewModelStoreOwner
import app.nav.DecryptUserViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class DecryptUserViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<DecryptUserViewModel> {
    override fun invoke(): DecryptUserViewModel {
        // The optional qualifier and parameter factory pass through to Koin unchanged.
        return owner.getViewModel(DecryptUserViewModel::class, qualifier, parameters)
    }
}

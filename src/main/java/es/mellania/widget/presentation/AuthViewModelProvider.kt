/*
 * Supplies the AuthViewModel on demand: each invoke asks Koin for it through the owner's
 * ViewModelStore, so repeated calls on one owner return the instance already held there.
 */
package es.mellania.widget.presentation

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AuthViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<AuthViewModel> {
    override fun invoke(): AuthViewModel {
        // The optional qualifier and parameter factory are passed to Koin unchanged.
        return owner.getViewModel(AuthViewModel::class, qualifier, parameters)
    }
}

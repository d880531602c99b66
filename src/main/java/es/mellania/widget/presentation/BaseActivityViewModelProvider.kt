/*
 * Obtains the BaseActivityViewModel through Koin from the owner's ViewModelStore whenever invoked,
 * so calls on the same owner reuse the instance kept in that store until it is cleared.
 */
package es.mellania.widget.presentation

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BaseActivityViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<BaseActivityViewModel> {
    override fun invoke(): BaseActivityViewModel {
        // Qualifier and parameter factory go to Koin unchanged.
        return owner.getViewModel(BaseActivityViewModel::class, qualifier, parameters)
    }
}

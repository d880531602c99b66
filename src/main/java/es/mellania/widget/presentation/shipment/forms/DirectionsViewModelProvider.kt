package es.mellania.widget.presentation.shipment.forms

import androidx.lifecycle.ViewModelStoreOwner
import app.shipment.form.watchers.DirectionsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [DirectionsViewModel] from Koin for the given [ViewModelStoreOwner].
 * Implements [Function0] to provide lazy access to the [DirectionsViewModel] instance.
 */
class DirectionsViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> DirectionsViewModel {

    /**
     * The view model is kept in the owner's store, so later calls return the same instance and
     * parameters only matter on first creation.
     */
    override fun invoke(): DirectionsViewModel {
        return owner.getViewModel(qualifier, parameters)
    }
}

/*
 * Wraps a deferred lookup of ModalGeneralViewModel: the store owner, qualifier and parameters are
 * held until invoke asks Koin for the view model.
 */
package es.mellania.widget.presentation.modals

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the [ModalGeneralViewModel] for the given store owner for a lazy view model. */
class ModalGeneralViewModelLambda(
    val thisViewModel: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Lambda<ModalGeneralViewModel>(0), Function0<ModalGeneralViewModel> {
    /**
     * The lookup goes through this owner's ViewModelStore, which ties the view model's lifetime to
     * the owner rather than to this object.
     */
    override fun invoke(): ModalGeneralViewModel = thisViewModel.getViewModel(ModalGeneralViewModel::class, qualifier, parameters)
}

/*
 * Provider for NetworkStatusViewModel from Koin's getViewModel on the stored ViewModelStoreOwner.
 * Repeated calls on the same owner return the instance kept in that owner's ViewModelStore, and
 * the qualifier and parameters are passed through.
 */
package es.mellania.widget.presentation.search

import app.appointment.date.NetworkStatusViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

class MapSearchFragmentViewModel2(private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?, private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
): Function0<NetworkStatusViewModel> {
    public override operator fun invoke(): NetworkStatusViewModel = viewModelStoreOwner.getViewModel(NetworkStatusViewModel::class,
        qualifier, parameters)
}

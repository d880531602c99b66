/*
 * Provider that obtains MapSearchViewModel through Koin's getViewModel on the given
 * ViewModelStoreOwner, so the instance is held in that owner's store. The qualifier and parameters
 * are forwarded unchanged.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

class MapSearchFragmentViewModel1(private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?, private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
): Function0<MapSearchViewModel> {
    public override operator fun invoke(): MapSearchViewModel = viewModelStoreOwner.getViewModel(MapSearchViewModel::class,
        qualifier, parameters)
}

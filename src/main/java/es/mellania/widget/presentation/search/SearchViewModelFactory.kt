/*
 * Resolves SearchViewModel through Koin for the given ViewModelStoreOwner on each invoke, passing
 * on the optional qualifier and parameter supplier; the owner's ViewModelStore caches the instance
 * across calls.
 */
package es.mellania.widget.presentation.search

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

class SearchViewModelFactory(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : Function0<SearchViewModel> {
    override fun invoke(): SearchViewModel {
        return viewModelStoreOwner.getViewModel(SearchViewModel::class, qualifier, parameters)
    }
}

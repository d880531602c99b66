package es.mellania.widget.presentation.search

import c0.x.t.a.o.m.z0.a_2
import g0.a.c.j.Qualifier
import v.r.ViewModelStoreOwner

class SearchViewModelFactory(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<SearchViewModel> {
    /**
     * Resolves the view model only when invoked; the qualifier and parameters are forwarded
     * unchanged, and either may be null.
     */
    override fun invoke(): SearchViewModel {
        return a_2.o0(viewModelStoreOwner, SearchViewModel::class, qualifier, parameters)
    }
}

package es.mellania.widget.presentation.search

import c0.x.t.a.o.m.z0.a_2
import es.mellania.widget.presentation.LocationProviderViewModel
import g0.a.c.j.Qualifier
import v.r.ViewModelStoreOwner

/**
 * Has the same shape as SearchViewModelFactory but resolves LocationProviderViewModel. The
 * qualifier and parameters are optional and are forwarded unchanged.
 */
class LocationViewModelFactory(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<LocationProviderViewModel> {
    override fun invoke(): LocationProviderViewModel {
        return a_2.o0(viewModelStoreOwner, LocationProviderViewModel::class, qualifier, parameters)
    }
}

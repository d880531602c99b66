package es.mellania.widget.presentation.di

import app.ui.zalvivia.address.SimpleShptAddressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SimpleShptAddressViewModelDefinition
    : Function2<Scope, DefinitionParameters, SimpleShptAddressViewModel> {

    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SimpleShptAddressViewModel {
        // Caller parameters are read by position: isRequestingAddressData first, then
        // isEditingRequestedAddress, so the injection site must pass them in that order.
        // The coordinators and the tracker, then edit and resetAddress, then the dialog coordinator.
        return SimpleShptAddressViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            params.component1(), params.component2(), scope.get())
    }
}

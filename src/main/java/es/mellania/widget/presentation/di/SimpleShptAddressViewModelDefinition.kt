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
        return SimpleShptAddressViewModel(
            isRequestingAddressData = params.component1(),
            isEditingRequestedAddress = params.component2(),
            dialogCoordinator = scope.get(),
            zalviViaCoordinator = scope.get(),
            shipmentCoordinator = scope.get(),
            reviewMeasuresCoordinator = scope.get(),
            navigateCoordinator = scope.get(),
            analyticsTracker = scope.get()
        )
    }
}

/*
 * Supplies a SimpleShptTypeDeliveryViewModel whose seven dependencies, including
 * filterShipmentRates, all come from the Koin scope, with no caller parameters read.
 */
package es.mellania.widget.presentation.di

import app.zalvivia.prices.SimpleShptTypeDeliveryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, DefinitionParameters, T> gives the object the shape of a Koin
 * definition, so it can be registered where a definition lambda is expected.
 */
object SimpleShptTypeDeliveryViewModelDefinition
    : Function2<Scope, DefinitionParameters, SimpleShptTypeDeliveryViewModel> {
    override operator fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SimpleShptTypeDeliveryViewModel {
        // Each invocation builds a new instance.
        return SimpleShptTypeDeliveryViewModel(
            zalviViaCoordinator = scope.get(),
            reviewMeasuresCoordinator = scope.get(),
            shipmentCoordinator = scope.get(),
            dialogCoordinator = scope.get(),
            navigateCoordinator = scope.get(),
            analyticsTracker = scope.get(),
            filterShipmentRates = scope.get()
        )
    }
}

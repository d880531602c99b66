package es.mellania.widget.presentation.di

import app.shipping.widget.ui.shipment.simple.base.SimpleShptViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for the base-package SimpleShptViewModel; caller parameters are ignored and
 * every dependency is resolved from the scope by type.
 */
object BaseSimpleShptViewModelDefinition : Function2<Scope, DefinitionParameters, SimpleShptViewModel> {
    override operator fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SimpleShptViewModel {
        return SimpleShptViewModel(
            zalviViaCoordinator = scope.get(),
            reviewMeasuresCoordinator = scope.get(),
            shipmentCoordinator = scope.get(),
            navigateCoordinator = scope.get(),
            analyticsTracker = scope.get()
        )
    }

}

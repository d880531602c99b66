package es.mellania.widget.presentation.di

import app.shipment.zalvivia.main.SimpleShptViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The import alone picks the main-package SimpleShptViewModel among the same-named view models.
 */
object ShipmentSimpleShptViewModelDefinition :
    Function2<Scope, DefinitionParameters, SimpleShptViewModel> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SimpleShptViewModel {
        // Takes no caller parameters; getShipmentCode must be resolvable from the scope.
        // zalviViaCoordinator, reviewMeasuresCoordinator, shipmentCoordinator, dialogCoordinator,
        // navigateCoordinator, analyticsTracker, getShipmentCode
        return SimpleShptViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }


}

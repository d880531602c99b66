package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.shipment.zalvivia.extras.SimpleShptExtrasViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Mixes caller-supplied values with dependencies resolved from the scope.
 */
object SimpleShptExtrasViewModelDefinition : Function2<Scope, DefinitionParameters, SimpleShptExtrasViewModel> {

    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SimpleShptExtrasViewModel {
        // The four caller parameters are read by position, so the injection site must pass them in
        // this order; fewer than four fails here.
        return SimpleShptExtrasViewModel(
            isSimpleNote = params.component1(),
            headerDetailsEmitter = params.component2(),
            contentNotificationDialogEmitter = params.component3(),
            actionDialogEmitter = params.component4(),
            dialogCoordinator = scope.get(),
            zalviViaCoordinator = scope.get(),
            reviewMeasuresCoordinator = scope.get(),
            checkIBAN = scope.get(),
            shipmentCoordinator = scope.get(),
            navigateCoordinator = scope.get(),
            analyticsTracker = scope.get()
        )
    }

}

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
        // The five caller parameters are read by position, so the injection site must pass them in
        // this order; fewer than five fails here.
        return SimpleShptExtrasViewModel(
            simpleShptCoordinator = scope.get(),
            simpleShptDialogCoordinator = scope.get(),
            shipmentCoordinator = scope.get(),
            appCoordinator = scope.get(),
            adobeAnalyticsManager = scope.get(),
            edit = params.component1(),
            appDialogCoordinator = scope.get(),
            checkIBAN = scope.get(),
            officeAddress = params.component2(),
            cityName = params.component3(),
            provinceName = params.component4(),
            postalCode = params.component5()
        )
    }

}

package es.mellania.widget.presentation.di

import app.shipping.widget.ui.shipment.simple.summary.SimpleShptViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the summary-package SimpleShptViewModel, not the same-named base or main one.
 */
object SimpleShptSummaryViewModelDefinition
    : Function2<Scope, DefinitionParameters, SimpleShptViewModel> {

    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SimpleShptViewModel {
        // Requires one caller parameter, read by position.
        return SimpleShptViewModel(
            isAnalyticsEnabled = params.component1(),
            zalviViaCoordinator = scope.get(),
            reviewMeasuresCoordinator = scope.get(),
            shipmentCoordinator = scope.get(),
            navigateCoordinator = scope.get(),
            analyticsTracker = scope.get()
        )
    }


}

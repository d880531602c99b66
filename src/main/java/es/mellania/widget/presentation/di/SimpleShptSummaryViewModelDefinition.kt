package es.mellania.widget.presentation.di

import app.zalvivia.summary.SimpleShptViewModel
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
        // zalviViaCoordinator, reviewMeasuresCoordinator, shipmentCoordinator, navigateCoordinator,
        // analyticsTracker, then the caller's editMode
        return SimpleShptViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), params.component1())
    }


}

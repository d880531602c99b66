/*
 * Builds the base SimpleShptViewModel for Koin from five dependencies taken from the scope,
 * ignoring any caller parameters.
 */
package es.mellania.widget.presentation.di

import app.ui.zalvivia.base.SimpleShptViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BaseSimpleShptViewModelDefinition : Function2<Scope, DefinitionParameters, SimpleShptViewModel> {
    /**
     * Each scope.get() is typed by the constructor parameter it fills, so Koin resolves
     * dependencies by type.
     */
    override operator fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SimpleShptViewModel {
        // zalviViaCoordinator, reviewMeasuresCoordinator, shipmentCoordinator, navigateCoordinator,
        // analyticsTracker
        return SimpleShptViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}

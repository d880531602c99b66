/*
 * Creates SimpleShptAnalyticsViewModel from five dependencies resolved from the Koin scope; caller
 * parameters are unused.
 */
package es.mellania.widget.presentation.di

import app.shipment.summary.SimpleShptAnalyticsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SimpleShptAnalyticsViewModelDefinition : Function2<Scope, DefinitionParameters, SimpleShptAnalyticsViewModel> {
    override operator fun invoke(scope: Scope, it: DefinitionParameters): SimpleShptAnalyticsViewModel {
        // Creation fails at this call if any of the five types has no definition reachable from
        // the scope.
        return SimpleShptAnalyticsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}

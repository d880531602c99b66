/*
 * Builds a ScreenCoordinator from the HelpNavigator resolved in the scope, the type
 * HelpNavigatorFactory constructs, requested with no qualifier and no definition parameters.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.HelpNavigator
import app.navigation.coordinator.ScreenCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ScreenCoordinatorFactory : (Scope, DefinitionParameters) -> ScreenCoordinator {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ScreenCoordinator = ScreenCoordinator(scope.get(HelpNavigator::class, null, null))
}

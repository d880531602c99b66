/*
 * Builds an ImageScreenNavigator for Koin from the AppNavigationCoordinator resolved in the
 * calling scope and does not use the definition parameters.
 */
package es.mellania.widget.presentation.di

import app.client.core.ui.imagescreen.ImageScreenNavigator
import app.navigation.coordinator.AppNavigationCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ImageScreenNavigatorDefinition : Function2<Scope, DefinitionParameters, ImageScreenNavigator> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ImageScreenNavigator {
        // Each invocation constructs a new navigator instance.
        return ImageScreenNavigator(
            scope.get(AppNavigationCoordinator::class)
        )
    }
}

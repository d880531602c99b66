/*
 * Constructs a HomeNavigator with no dependencies; AppointmentCoordinatorFactory looks this type
 * up from the scope.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.HomeNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeNavigatorFactory : (Scope, DefinitionParameters) -> HomeNavigator {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HomeNavigator = HomeNavigator()
}

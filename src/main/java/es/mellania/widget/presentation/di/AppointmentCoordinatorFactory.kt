/*
 * Creates an AppointmentCoordinator wired to the HomeNavigator that the given Koin scope resolves.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.HomeNavigator
import app.navigation.coordinator.AppointmentCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppointmentCoordinatorFactory : (Scope, DefinitionParameters) -> AppointmentCoordinator {
    /**
     * The null qualifier requests the default, unqualified HomeNavigator definition, with no
     * parameters passed.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AppointmentCoordinator = AppointmentCoordinator(scope.get(HomeNavigator::class, null, null))
}

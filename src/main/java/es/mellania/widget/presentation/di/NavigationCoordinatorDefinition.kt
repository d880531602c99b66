/*
 * Supplies a Koin definition that builds a NavigationCoordinator around the OfficesNavigator
 * resolved from the scope, ignoring parameters.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.OfficesNavigator
import app.navigation.coordinator.NavigationCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val NavigationCoordinatorDefinition: (Scope, DefinitionParameters) -> NavigationCoordinator = { scope, _ -> NavigationCoordinator(scope.get<OfficesNavigator>()) }

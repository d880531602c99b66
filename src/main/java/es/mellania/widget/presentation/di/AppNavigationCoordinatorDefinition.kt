/*
 * Supplies a Koin definition that builds an AppNavigationCoordinator around the LoginNavigator
 * resolved from the calling scope, ignoring definition parameters.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.LoginNavigator
import app.navigation.coordinator.AppNavigationCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AppNavigationCoordinatorDefinition: (Scope, DefinitionParameters) -> AppNavigationCoordinator = { scope, _ -> AppNavigationCoordinator(scope.get<LoginNavigator>()) }

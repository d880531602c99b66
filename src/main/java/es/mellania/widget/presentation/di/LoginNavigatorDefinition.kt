/*
 * Supplies a Koin definition that creates a LoginNavigator with no dependencies, ignoring scope
 * and parameters.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.LoginNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LoginNavigatorDefinition: (Scope, DefinitionParameters) -> LoginNavigator = { _, _ -> LoginNavigator() }

/*
 * Supplies a Koin definition that creates an OfficesNavigator with no dependencies, ignoring scope
 * and parameters.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.OfficesNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val OfficesNavigatorDefinition: (Scope, DefinitionParameters) -> OfficesNavigator = { _, _ -> OfficesNavigator() }

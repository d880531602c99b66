/*
 * Supplies a Koin definition that creates a BaseActivityViewModel with no dependencies, ignoring
 * both scope and parameters.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.BaseActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BaseActivityViewModelDefinition: (Scope, DefinitionParameters) -> BaseActivityViewModel = { _, _ -> BaseActivityViewModel() }

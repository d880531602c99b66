/*
 * Supplies a Koin definition that builds a ConfigViewModel on the ConfigInteractor resolved from
 * the scope, ignoring parameters.
 */
package es.mellania.widget.presentation.di

import app.common.result.ConfigInteractor
import app.mobile.widget.presentation.ConfigViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ConfigViewModelDefinition: (Scope, DefinitionParameters) -> ConfigViewModel = { scope, _ -> ConfigViewModel(scope.get<ConfigInteractor>()) }

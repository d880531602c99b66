/*
 * Supplies a Koin definition that builds AppVersionState from the update status and update terms
 * use cases, both resolved from the calling scope.
 */
package es.mellania.widget.presentation.di

import app.update.usecase.UpdateStatusUseCase
import app.update.usecase.UpdateTermsUseCase
import app.version.AppVersionState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AppVersionStateDefinition: (Scope, DefinitionParameters) -> AppVersionState = { scope, _ -> AppVersionState(scope.get<UpdateStatusUseCase>(), scope.get<UpdateTermsUseCase>()) }

/*
 * Builds an AuthViewModel for Koin from a SessionStore and a StorageRepository resolved in the
 * caller's scope.
 */
package es.mellania.widget.presentation.di

import app.common.result.StorageRepository
import app.masterdata.data.SessionStore
import es.mellania.widget.presentation.AuthViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthViewModelDefinition : (Scope, DefinitionParameters) -> AuthViewModel {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthViewModel {
    // Koin throws here if either type has no definition.
    return AuthViewModel(
        scope.get<SessionStore>(),
        scope.get<StorageRepository>())
  }
}

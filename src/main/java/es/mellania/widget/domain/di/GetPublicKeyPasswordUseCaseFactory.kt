/*
 * Koin definition function that creates a GetPublicKeyPasswordUseCase backed by the AuthRepository
 * looked up in the requesting scope.
 */
package es.mellania.widget.domain.di

import app.auth.data.AuthRepository
import es.mellania.widget.domain.login.GetPublicKeyPasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPublicKeyPasswordUseCaseFactory : (Scope, DefinitionParameters) -> GetPublicKeyPasswordUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetPublicKeyPasswordUseCase {
        // Resolution happens at each call, so a missing AuthRepository definition fails here at
        // first injection, not at module load.
        return GetPublicKeyPasswordUseCase(
            scope.get<AuthRepository>()
        )
    }
}

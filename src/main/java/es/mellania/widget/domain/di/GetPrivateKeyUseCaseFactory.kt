/*
 * Koin definition function that builds a GetPrivateKeyUseCase from the AuthRepository found in the
 * requesting scope.
 */
package es.mellania.widget.domain.di

import app.auth.data.AuthRepository
import es.mellania.widget.domain.login.GetPrivateKeyUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPrivateKeyUseCaseFactory : (Scope, DefinitionParameters) -> GetPrivateKeyUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetPrivateKeyUseCase {
        // Each call builds a new use case, and scope.get throws if no AuthRepository definition is
        // reachable.
        return GetPrivateKeyUseCase(
            scope.get<AuthRepository>()
        )
    }
}

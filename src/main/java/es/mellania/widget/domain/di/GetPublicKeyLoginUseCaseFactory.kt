/*
 * Koin definition function that builds a GetPublicKeyLoginUseCase on top of the AuthRepository
 * found in the requesting scope.
 */
package es.mellania.widget.domain.di

import app.auth.data.AuthRepository
import es.mellania.widget.domain.login.GetPublicKeyLoginUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPublicKeyLoginUseCaseFactory : (Scope, DefinitionParameters) -> GetPublicKeyLoginUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetPublicKeyLoginUseCase {
        // scope.get throws if AuthRepository has no definition, so that module must be loaded
        // before this one resolves.
        return GetPublicKeyLoginUseCase(
            scope.get<AuthRepository>()
        )
    }
}

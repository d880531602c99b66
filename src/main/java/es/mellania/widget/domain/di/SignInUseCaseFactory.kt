/*
 * Koin definition function that builds a SignInUseCase from the AuthRepository found in the
 * requesting scope.
 */
package es.mellania.widget.domain.di

import app.auth.data.AuthRepository
import es.mellania.widget.domain.login.SignInUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignInUseCaseFactory : (Scope, DefinitionParameters) -> SignInUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SignInUseCase {
        // scope.get throws if no AuthRepository definition is reachable from this scope.
        return SignInUseCase(
            scope.get<AuthRepository>()
        )
    }
}

/*
 * Supplies Koin with an AuthStatusUseCase wired to the TokenRepository resolved from the
 * requesting scope.
 */
package es.mellania.widget.domain.di

import app.token.TokenRepository
import home.AuthStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthStatusUseCaseFactory : (Scope, DefinitionParameters) -> AuthStatusUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthStatusUseCase {
        // Koin throws here if no TokenRepository definition can be found.
        return AuthStatusUseCase(
            scope.get<TokenRepository>()
        )
    }
}

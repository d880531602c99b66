/*
 * Supplies Koin with an AuthRepositoryHolder built around whatever AuthRepository the requesting
 * scope resolves.
 */
package es.mellania.widget.domain.di

import app.auth.data.AuthRepository
import app.auth.data.AuthRepositoryHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthRepositoryHolderFactory : (Scope, DefinitionParameters) -> AuthRepositoryHolder {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthRepositoryHolder {
        // Koin throws here if the scope cannot resolve an AuthRepository.
        return AuthRepositoryHolder(
            scope.get<AuthRepository>()
        )
    }
}

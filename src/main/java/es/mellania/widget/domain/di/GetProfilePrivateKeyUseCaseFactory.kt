/*
 * Koin definition function that wraps the LoginDataSource found in the requesting scope in a new
 * GetProfilePrivateKeyUseCase.
 */
package es.mellania.widget.domain.di

import app.data.login.LoginDataSource
import es.mellania.widget.domain.profile.GetProfilePrivateKeyUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetProfilePrivateKeyUseCaseFactory : (Scope, DefinitionParameters) -> GetProfilePrivateKeyUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetProfilePrivateKeyUseCase {
        // The data source comes from the scope passed in, so it follows whatever lifetime that
        // scope gives LoginDataSource.
        return GetProfilePrivateKeyUseCase(
            scope.get<LoginDataSource>()
        )
    }
}

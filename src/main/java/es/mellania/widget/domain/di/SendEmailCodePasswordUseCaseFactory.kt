/*
 * Koin definition function that creates a SendEmailCodePasswordUseCase backed by the
 * AuthRepository looked up in the requesting scope.
 */
package es.mellania.widget.domain.di

import app.auth.data.AuthRepository
import es.mellania.widget.domain.login.SendEmailCodePasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SendEmailCodePasswordUseCaseFactory : (Scope, DefinitionParameters) -> SendEmailCodePasswordUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SendEmailCodePasswordUseCase {
        // The repository is resolved at each call, so a missing AuthRepository definition fails
        // here at first injection.
        return SendEmailCodePasswordUseCase(
            scope.get<AuthRepository>()
        )
    }
}

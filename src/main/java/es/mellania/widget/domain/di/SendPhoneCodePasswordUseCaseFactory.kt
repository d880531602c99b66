/*
 * Koin definition function that creates a SendPhoneCodePasswordUseCase backed by the
 * AuthRepository looked up in the requesting scope.
 */
package es.mellania.widget.domain.di

import app.auth.data.AuthRepository
import es.mellania.widget.domain.login.SendPhoneCodePasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SendPhoneCodePasswordUseCaseFactory : (Scope, DefinitionParameters) -> SendPhoneCodePasswordUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SendPhoneCodePasswordUseCase {
        // The repository is resolved at each call, so a missing AuthRepository definition fails
        // here at first injection.
        return SendPhoneCodePasswordUseCase(
            scope.get<AuthRepository>()
        )
    }
}

/*
 * Koin definition function that creates a SendEmailCodeUseCase backed by the RegisterDataSource
 * resolved from the calling scope.
 */
package es.mellania.widget.domain.di

import app.data.register.RegisterDataSource
import es.mellania.widget.domain.register.SendEmailCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SendEmailCodeUseCaseFactory : (Scope, DefinitionParameters) -> SendEmailCodeUseCase {
    /**
     * Parameters are unused; this is one of four factories here that depend on RegisterDataSource.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendEmailCodeUseCase =
        SendEmailCodeUseCase(repository = scope.get<RegisterDataSource>())
}

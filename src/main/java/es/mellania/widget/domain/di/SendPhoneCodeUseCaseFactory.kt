/*
 * Koin definition function that builds a SendPhoneCodeUseCase around the RegisterDataSource
 * resolved from the requesting scope.
 */
package es.mellania.widget.domain.di

import app.data.register.RegisterDataSource
import es.mellania.widget.domain.register.SendPhoneCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SendPhoneCodeUseCaseFactory : (Scope, DefinitionParameters) -> SendPhoneCodeUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SendPhoneCodeUseCase {
        // Each call builds a new use case, and scope.get throws if RegisterDataSource is
        // undefined.
        return SendPhoneCodeUseCase(
            scope.get<RegisterDataSource>()
        )
    }
}

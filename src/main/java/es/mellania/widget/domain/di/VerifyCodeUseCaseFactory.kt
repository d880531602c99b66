/*
 * Koin definition function that builds a VerifyCodeUseCase on top of the RegisterDataSource
 * resolved from the requesting scope.
 */
package es.mellania.widget.domain.di

import app.data.register.RegisterDataSource
import es.mellania.widget.domain.register.VerifyCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VerifyCodeUseCaseFactory : (Scope, DefinitionParameters) -> VerifyCodeUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): VerifyCodeUseCase {
        // Each call builds a new use case, and scope.get throws if RegisterDataSource is
        // undefined.
        return VerifyCodeUseCase(
            scope.get<RegisterDataSource>()
        )
    }
}

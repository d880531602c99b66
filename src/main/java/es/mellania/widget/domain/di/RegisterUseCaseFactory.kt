/*
 * Koin definition function that builds a RegisterUseCase on top of the RegisterDataSource resolved
 * from the requesting scope.
 */
package es.mellania.widget.domain.di

import app.data.register.RegisterDataSource
import es.mellania.widget.domain.register.RegisterUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegisterUseCaseFactory : (Scope, DefinitionParameters) -> RegisterUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterUseCase {
        // scope.get throws if no RegisterDataSource definition is reachable from this scope.
        return RegisterUseCase(
            scope.get<RegisterDataSource>()
        )
    }
}

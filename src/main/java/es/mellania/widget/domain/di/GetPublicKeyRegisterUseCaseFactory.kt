/*
 * Koin definition function that creates a GetPublicKeyRegisterUseCase backed by the
 * RegisterDataSource resolved from the calling scope.
 */
package es.mellania.widget.domain.di

import app.data.register.RegisterDataSource
import es.mellania.widget.domain.register.GetPublicKeyRegisterUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPublicKeyRegisterUseCaseFactory : (Scope, DefinitionParameters) -> GetPublicKeyRegisterUseCase {
    /**
     * Definition parameters are ignored; resolution throws when no RegisterDataSource is
     * registered in or visible from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPublicKeyRegisterUseCase =
        GetPublicKeyRegisterUseCase(repository = scope.get<RegisterDataSource>())
}

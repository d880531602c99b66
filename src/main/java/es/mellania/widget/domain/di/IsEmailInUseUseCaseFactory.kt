/*
 * Koin definition function that builds an IsEmailInUseUseCase over the RegisterDataSource resolved
 * from the calling scope.
 */
package es.mellania.widget.domain.di

import app.data.register.RegisterDataSource
import es.mellania.widget.domain.register.IsEmailInUseUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IsEmailInUseUseCaseFactory : (Scope, DefinitionParameters) -> IsEmailInUseUseCase {
    /**
     * Definition parameters are unused; the data source is looked up on every invocation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsEmailInUseUseCase =
        IsEmailInUseUseCase(repository = scope.get<RegisterDataSource>())
}

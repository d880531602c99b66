/*
 * Koin definition function that builds an IsPhoneInUseUseCase over the RegisterDataSource resolved
 * from the calling scope.
 */
package es.mellania.widget.domain.di

import app.data.register.RegisterDataSource
import es.mellania.widget.domain.register.IsPhoneInUseUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IsPhoneInUseUseCaseFactory : (Scope, DefinitionParameters) -> IsPhoneInUseUseCase {
    /**
     * Resolution fails with a Koin error if RegisterDataSource has no definition; parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsPhoneInUseUseCase =
        IsPhoneInUseUseCase(repository = scope.get<RegisterDataSource>())
}

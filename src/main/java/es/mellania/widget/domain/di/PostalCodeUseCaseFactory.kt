/*
 * Koin definition function that builds a PostalCodeUseCase over the BoundaryRepository resolved
 * from the calling scope.
 */
package es.mellania.widget.domain.di

import location.BoundaryRepository
import es.mellania.widget.domain.location.PostalCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PostalCodeUseCaseFactory : (Scope, DefinitionParameters) -> PostalCodeUseCase {
    /**
     * The BoundaryRepository is passed as repository; definition parameters are never read.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): PostalCodeUseCase = PostalCodeUseCase(repository = scope.get<BoundaryRepository>())
}

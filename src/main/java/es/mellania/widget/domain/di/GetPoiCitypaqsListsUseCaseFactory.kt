/*
 * Koin definition function producing a GetPoiCitypaqsListsUseCase wired to the PoiRepository
 * resolved from the calling scope.
 */
package es.mellania.widget.domain.di

import location.PoiRepository
import es.mellania.widget.domain.location.GetPoiCitypaqsListsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPoiCitypaqsListsUseCaseFactory : (Scope, DefinitionParameters) -> GetPoiCitypaqsListsUseCase {
    /**
     * Each call looks the repository up again in the given scope; the definition parameters are
     * never read.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetPoiCitypaqsListsUseCase = GetPoiCitypaqsListsUseCase(repository = scope.get<PoiRepository>())
}

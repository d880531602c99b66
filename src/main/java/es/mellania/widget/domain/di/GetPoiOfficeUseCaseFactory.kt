/*
 * Koin definition function producing a GetPoiOfficeUseCase over the scope's PoiRepository, the
 * same dependency the Citypaqs list factory resolves.
 */
package es.mellania.widget.domain.di

import location.PoiRepository
import es.mellania.widget.domain.location.GetPoiOfficeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPoiOfficeUseCaseFactory : (Scope, DefinitionParameters) -> GetPoiOfficeUseCase {
    /**
     * Parameters are unused; a missing PoiRepository definition makes scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetPoiOfficeUseCase = GetPoiOfficeUseCase(repository = scope.get<PoiRepository>())
}

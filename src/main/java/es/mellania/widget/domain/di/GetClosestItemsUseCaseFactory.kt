/*
 * Koin definition function that builds a GetClosestItemsUseCase from the GetPoiListsUseCase
 * resolved out of the calling scope.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.location.GetClosestItemsUseCase
import es.mellania.widget.domain.location.GetPoiListsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetClosestItemsUseCaseFactory : (Scope, DefinitionParameters) -> GetClosestItemsUseCase {
    /**
     * Definition parameters are ignored; resolution throws if no GetPoiListsUseCase is registered
     * or visible from the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetClosestItemsUseCase = GetClosestItemsUseCase(useCase = scope.get<GetPoiListsUseCase>())
}

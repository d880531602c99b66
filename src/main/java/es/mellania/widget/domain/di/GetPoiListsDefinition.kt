package es.mellania.widget.domain.di

import es.mellania.widget.domain.location.GetPoiListsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition; shares the repository type with the office and appointment office list
 * definitions.
 */
object GetPoiListsDefinition : (Scope, DefinitionParameters) -> GetPoiListsUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetPoiListsUseCase =
        GetPoiListsUseCase(
            repository = scope.get()
        )
}

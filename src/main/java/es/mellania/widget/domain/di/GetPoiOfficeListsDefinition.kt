/*
 * Gives Koin a GetPoiOfficeListsUseCase, filling its repository argument with whatever the scope
 * resolves for that parameter's type.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.location.GetPoiOfficeListsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetPoiOfficeListsDefinition : (Scope, DefinitionParameters) -> GetPoiOfficeListsUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetPoiOfficeListsUseCase =
        GetPoiOfficeListsUseCase(
            repository = scope.get()
        )
}

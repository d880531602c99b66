/*
 * Builds a GetRecentSearchListUseCase for Koin; its only dependency, obtainData, is resolved from
 * the scope passed to invoke.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.recents.GetRecentSearchListUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetRecentSearchListDefinition : (Scope, DefinitionParameters) -> GetRecentSearchListUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetRecentSearchListUseCase =
        GetRecentSearchListUseCase(
            obtainData = scope.get()
        )
}

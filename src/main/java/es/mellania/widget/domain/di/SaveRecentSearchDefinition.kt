/*
 * Creates a SaveRecentSearchUseCase for Koin from obtainData and saveData, the same two
 * dependencies that DeleteRecentSearchDefinition resolves from the scope.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.recents.SaveRecentSearchUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaveRecentSearchDefinition : (Scope, DefinitionParameters) -> SaveRecentSearchUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): SaveRecentSearchUseCase =
        SaveRecentSearchUseCase(
            obtainData = scope.get(),
            saveData = scope.get()
        )
}

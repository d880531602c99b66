/*
 * Assembles a DeleteRecentSearchUseCase for Koin from two dependencies resolved out of the scope.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.recents.DeleteRecentSearchUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteRecentSearchDefinition : (Scope, DefinitionParameters) -> DeleteRecentSearchUseCase {
    /**
     * The scope needs a definition for both the obtainData and saveData parameter types, or Koin
     * throws here.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): DeleteRecentSearchUseCase =
        DeleteRecentSearchUseCase(
            obtainData = scope.get(),
            saveData = scope.get()
        )
}

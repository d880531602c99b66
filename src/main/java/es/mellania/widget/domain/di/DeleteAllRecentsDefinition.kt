/*
 * Creates a DeleteAllRecentsUseCase for Koin, looking up the deleteUseCase argument in the given
 * scope by the type of that parameter.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.recents.DeleteAllRecentsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteAllRecentsDefinition : (Scope, DefinitionParameters) -> DeleteAllRecentsUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): DeleteAllRecentsUseCase =
        DeleteAllRecentsUseCase(
            deleteUseCase = scope.get()
        )
}

/*
 * Provides SyncSearches to Koin.
 */
package es.mellania.widget.domain.di

import app.searches.usecase.SyncSearches
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncSearchesDefinition : (Scope, DefinitionParameters) -> SyncSearches {
    /**
     * Each of the two positional arguments is resolved separately from the scope, by the type of
     * the parameter it fills.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): SyncSearches =
        SyncSearches(
            scope.get(),
            scope.get()
        )
}

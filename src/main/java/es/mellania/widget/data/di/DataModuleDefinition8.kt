/*
 * Binds SuggestionsSource to SuggestionsRepositoryImpl, so anything asking Koin for the source
 * interface receives the implementation, wired with a suggestions repository and a token
 * repository resolved by type from the scope.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.search.SuggestionsRepositoryImpl
import suggestions.SuggestionsSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleDefinition8 : Function2<Scope, DefinitionParameters, SuggestionsSource> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SuggestionsSource =
        SuggestionsRepositoryImpl(
            suggestionsRepository = scope.get(),
            tokenRepository = scope.get()
        )
}

package es.mellania.widget.data.di

import es.mellania.widget.data.search.SuggestionsRepositoryImpl
import g0.a.c.i.a_2
import suggestions.SuggestionsSource
import org.koin.core.scope.Scope

/**
 * Callers ask for SuggestionsSource and get SuggestionsRepositoryImpl, so swapping the
 * implementation touches only this line.
 */
internal object DataModuleDefinition8 : Function2<Scope, a_2, SuggestionsSource> {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): SuggestionsSource =
        SuggestionsRepositoryImpl(
            suggestionsDataSource = scope.get(),
            tokenRepository = scope.get()
        )
}

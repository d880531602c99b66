/*
 * Koin definition function that builds a GetSuggestionUseCase around the scope's
 * SuggestionsSource.
 */
package es.mellania.widget.domain.di

import suggestions.SuggestionsSource
import es.mellania.widget.domain.suggestion.GetSuggestionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetSuggestionUseCaseFactory : (Scope, DefinitionParameters) -> GetSuggestionUseCase {
    /**
     * Parameters are ignored; whether both suggestion use cases get one shared source depends on
     * how SuggestionsSource is registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetSuggestionUseCase = GetSuggestionUseCase(repository = scope.get<SuggestionsSource>())
}

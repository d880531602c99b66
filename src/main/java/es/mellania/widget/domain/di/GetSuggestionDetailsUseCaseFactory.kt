/*
 * Koin definition function that creates a GetSuggestionDetailsUseCase using the SuggestionsSource
 * resolved from the calling scope.
 */
package es.mellania.widget.domain.di

import suggestions.SuggestionsSource
import es.mellania.widget.domain.suggestion.GetSuggestionDetailsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetSuggestionDetailsUseCaseFactory : (Scope, DefinitionParameters) -> GetSuggestionDetailsUseCase {
    /**
     * Resolves the same SuggestionsSource type as GetSuggestionUseCaseFactory; definition
     * parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetSuggestionDetailsUseCase = GetSuggestionDetailsUseCase(repository = scope.get<SuggestionsSource>())
}

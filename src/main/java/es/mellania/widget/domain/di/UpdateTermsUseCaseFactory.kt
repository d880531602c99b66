/*
 * Supplies Koin with an UpdateTermsUseCase built around the StringSource resolved from the
 * requesting scope.
 */
package es.mellania.widget.domain.di

import app.data.remote2.StringSource
import app.update.usecase.UpdateTermsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateTermsUseCaseFactory : (Scope, DefinitionParameters) -> UpdateTermsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateTermsUseCase {
        // Koin throws here if no StringSource is defined.
        return UpdateTermsUseCase(
            scope.get<StringSource>()
        )
    }
}

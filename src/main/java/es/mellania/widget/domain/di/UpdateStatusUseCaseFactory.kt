/*
 * Supplies Koin with an UpdateStatusUseCase built around the StringSource resolved from the
 * requesting scope.
 */
package es.mellania.widget.domain.di

import app.data.remote2.StringSource
import app.update.usecase.UpdateStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateStatusUseCaseFactory : (Scope, DefinitionParameters) -> UpdateStatusUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateStatusUseCase {
        // Koin throws here if no StringSource is defined.
        return UpdateStatusUseCase(
            scope.get<StringSource>()
        )
    }
}

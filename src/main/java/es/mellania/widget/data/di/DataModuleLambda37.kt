/*
 * Koin definition function that builds a DocumentDatasource from two dependencies resolved in the
 * calling scope.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.usecase.DocumentDatasource as DocumentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleLambda37 : Function2<Scope, DefinitionParameters, DocumentUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : DocumentUseCase {
        // Each scope.get() infers its requested type from the matching positional constructor
        // parameter, and parameters is never read.
        return DocumentUseCase(
            scope.get(),
            scope.get(),
        )
    }
}

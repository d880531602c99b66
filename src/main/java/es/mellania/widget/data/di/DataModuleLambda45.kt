/*
 * Koin definition function that builds a CustomsDatasource from two dependencies resolved in the
 * calling scope.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.usecase.CustomsDatasource as CustomsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleLambda45 : Function2<Scope, DefinitionParameters, CustomsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : CustomsUseCase {
        // Each scope.get() infers its requested type from the matching positional constructor
        // parameter, and parameters is never read.
        return CustomsUseCase(
            scope.get(),
            scope.get(),
        )
    }
}

/*
 * Koin definition function that builds an IxlelioDatasource from two dependencies resolved in the
 * calling scope.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.usecase.IxlelioDatasource as IxlelioUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleLambda34 : Function2<Scope, DefinitionParameters, IxlelioUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : IxlelioUseCase {
        // Each scope.get() asks for the type of the matching constructor parameter, and parameters
        // is never read.
        return IxlelioUseCase(
            scope.get(),
            scope.get(),
        )
    }
}

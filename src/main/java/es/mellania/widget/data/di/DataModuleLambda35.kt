/*
 * Koin definition function that builds a PrerecordCodesDatasource, resolving both of its
 * constructor arguments from the current scope.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.usecase.PrerecordCodesDatasource as PrerecordCodesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleLambda35 : Function2<Scope, DefinitionParameters, PrerecordCodesUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : PrerecordCodesUseCase {
        // Arguments are positional, so their resolved types follow the constructor's parameter
        // order and parameters is never read.
        return PrerecordCodesUseCase(
            scope.get(),
            scope.get(),
        )
    }
}

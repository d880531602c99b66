/*
 * Koin definition function that builds a ShipmentHistoryDatasource, resolving both of its
 * constructor arguments from the current scope.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.usecase.ShipmentHistoryDatasource as ShipmentHistoryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleLambda36 : Function2<Scope, DefinitionParameters, ShipmentHistoryUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : ShipmentHistoryUseCase {
        // Each scope.get() infers its requested type from the matching positional constructor
        // parameter, and parameters is never read.
        return ShipmentHistoryUseCase(
            scope.get(),
            scope.get(),
        )
    }
}

/*
 * Supplies GetShipmentCode to Koin.
 */
package es.mellania.widget.domain.di

import app.usecases.rates.GetShipmentCode
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetShipmentCodeDefinition : (Scope, DefinitionParameters) -> GetShipmentCode {
    /**
     * The single positional argument is looked up in the scope, and this call throws if no
     * definition matches.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): GetShipmentCode =
        GetShipmentCode(
            scope.get()
        )
}

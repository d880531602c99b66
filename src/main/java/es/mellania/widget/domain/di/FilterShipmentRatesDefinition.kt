/*
 * Supplies FilterShipmentRates to Koin.
 */
package es.mellania.widget.domain.di

import app.usecases.rates.FilterShipmentRates
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FilterShipmentRatesDefinition : (Scope, DefinitionParameters) -> FilterShipmentRates {
    /**
     * The single constructor argument is passed by position and resolved from the scope by that
     * parameter's declared type.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): FilterShipmentRates =
        FilterShipmentRates(
            scope.get()
        )
}

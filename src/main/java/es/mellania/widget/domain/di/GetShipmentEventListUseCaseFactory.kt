/*
 * Koin definition function that creates a GetShipmentEventListUseCase using the ShippingSource
 * resolved from the calling scope.
 */
package es.mellania.widget.domain.di

import shipping.ShippingSource
import es.mellania.widget.domain.shipping.GetShipmentEventListUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetShipmentEventListUseCaseFactory : (Scope, DefinitionParameters) -> GetShipmentEventListUseCase {
    /**
     * The ShippingSource is handed over as repository; definition parameters play no part in the
     * result.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetShipmentEventListUseCase = GetShipmentEventListUseCase(repository = scope.get<ShippingSource>())
}

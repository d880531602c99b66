/*
 * Koin definition that exposes the PAYMENT_GATEWAY_BASE_URL property as a String binding.
 */
package es.mellania.widget.data.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val PaymentGatewayBaseUrlDefinition: Scope.(DefinitionParameters) -> String = {
    getProperty("PAYMENT_GATEWAY_BASE_URL")
}

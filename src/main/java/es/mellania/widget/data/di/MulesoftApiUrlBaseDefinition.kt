/*
 * Koin definition that exposes the MULESOFT_API_URL_BASE property as a String binding.
 */
package es.mellania.widget.data.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MulesoftApiUrlBaseDefinition: Scope.(DefinitionParameters) -> String = {
    getProperty("MULESOFT_API_URL_BASE")
}

/*
 * Exposes the Koin property VERSION_CODE as a String definition, reading it from the scope each
 * time the definition is invoked.
 */
package es.mellania.widget.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VersionCodeDefinition : (Scope, DefinitionParameters) -> String {
    override fun invoke(scope: Scope, it: DefinitionParameters): String =
        scope.getProperty("VERSION_CODE")
}

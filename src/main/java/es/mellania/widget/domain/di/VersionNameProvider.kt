/*
 * Koin definition function that supplies the VERSION_NAME Koin property as a String.
 */
package es.mellania.widget.domain.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VersionNameProvider : (Scope, DefinitionParameters) -> String {
    /**
     * Reads the property on each call; it must be set in Koin, or getProperty fails.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): String = scope.getProperty("VERSION_NAME")
}

/*
 * Builds a fresh AddressNavigator on each call without reading the scope, matching the shape of a
 * Koin definition lambda.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.AddressNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AddressNavigatorFactory : (Scope, DefinitionParameters) -> AddressNavigator {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AddressNavigator = AddressNavigator()
}

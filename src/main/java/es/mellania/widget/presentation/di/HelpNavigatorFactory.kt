/*
 * Returns a new HelpNavigator each time it is invoked, without reading anything from the scope or
 * parameters.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.HelpNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HelpNavigatorFactory : (Scope, DefinitionParameters) -> HelpNavigator {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HelpNavigator = HelpNavigator()
}

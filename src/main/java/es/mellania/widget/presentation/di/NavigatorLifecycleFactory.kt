/*
 * Produces a new NavigatorLifecycle from the base navigation package, with no dependencies pulled
 * from the scope or definition parameters.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NavigatorLifecycleFactory : (Scope, DefinitionParameters) -> NavigatorLifecycle {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): NavigatorLifecycle =
        NavigatorLifecycle()
}

/*
 * Supplies a new UpdateNavigator on each call, taking nothing from the scope or the caller's
 * parameters.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.navigation.UpdateNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateNavigatorDefinition : Function2<Scope, DefinitionParameters, UpdateNavigator> {

    override operator fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): UpdateNavigator  = UpdateNavigator()

}

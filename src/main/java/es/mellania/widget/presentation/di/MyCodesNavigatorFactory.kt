/*
 * Creates a MyCodesNavigator on each invocation without resolving any other definitions from the
 * scope or reading the parameters.
 */
package es.mellania.widget.presentation.di

import app.mycodes.navigation.MyCodesNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyCodesNavigatorFactory : (Scope, DefinitionParameters) -> MyCodesNavigator {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): MyCodesNavigator = MyCodesNavigator()
}

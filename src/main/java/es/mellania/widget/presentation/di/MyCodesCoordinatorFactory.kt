/*
 * Builds a MyCodesCoordinator wired to the AddressNavigator resolved from the scope, the type
 * AddressNavigatorFactory constructs, using the default qualifier and no parameters.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.AddressNavigator
import app.navigation.coordinator.MyCodesCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyCodesCoordinatorFactory : (Scope, DefinitionParameters) -> MyCodesCoordinator {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): MyCodesCoordinator = MyCodesCoordinator(scope.get(AddressNavigator::class, null, null))
}

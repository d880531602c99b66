/*
 * Creates a NavigatorCoordinator around the PaymentNavigator resolved from the scope with the
 * default qualifier, the type PaymentNavigatorFactory constructs.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.PaymentNavigator
import app.navigation.coordinator.NavigatorCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NavigatorCoordinatorFactory : (Scope, DefinitionParameters) -> NavigatorCoordinator {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NavigatorCoordinator = NavigatorCoordinator(scope.get(PaymentNavigator::class, null, null))
}

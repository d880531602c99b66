/*
 * Returns a new OrdersNavigator with no dependencies; HistoricalCoordinatorFactory resolves this
 * type from the scope for its coordinator.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.OrdersNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrdersNavigatorFactory : (Scope, DefinitionParameters) -> OrdersNavigator {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): OrdersNavigator = OrdersNavigator()
}

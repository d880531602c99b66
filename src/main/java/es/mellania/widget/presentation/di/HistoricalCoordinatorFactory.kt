/*
 * Creates a HistoricalCoordinator holding the OrdersNavigator resolved from the given scope,
 * looked up with the default qualifier and no definition parameters.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.OrdersNavigator
import app.navigation.coordinator.HistoricalCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HistoricalCoordinatorFactory : (Scope, DefinitionParameters) -> HistoricalCoordinator {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HistoricalCoordinator = HistoricalCoordinator(scope.get(OrdersNavigator::class, null, null))
}

/*
 * Constructs a PaymentNavigator per call with no scope lookups; NavigatorCoordinatorFactory
 * requests this type when building a NavigatorCoordinator.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.PaymentNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentNavigatorFactory : (Scope, DefinitionParameters) -> PaymentNavigator {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentNavigator =
        PaymentNavigator()
}

/*
 * Koin definition that builds a ReturnCoordinator from an AppNavigatorWrapper, an
 * AppNavigationCoordinator and an AnalyticsTracker, all resolved in the calling scope.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ReturnCoordinator
import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.AppNavigatorWrapper
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

internal object ReturnCoordinatorFactory : Function2<Scope, a, ReturnCoordinator> {
    /**
     * If AppNavigatorWrapperFactory supplies the wrapper, resolving it also needs a
     * LoginNavigator, and definition parameters are unused.
     */
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): ReturnCoordinator = ReturnCoordinator(
            _this_.get<AppNavigatorWrapper>(),
            _this_.get<AppNavigationCoordinator>(),
            _this_.get<AnalyticsTracker>()
        )
}

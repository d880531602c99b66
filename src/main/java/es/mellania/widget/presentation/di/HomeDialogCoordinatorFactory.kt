/*
 * Koin definition that builds a HomeDialogCoordinator from a TrackingNavigator, an
 * AnalyticsTracker and a SessionStore, each resolved from the calling scope in that order.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.masterdata.data.SessionStore
import app.navigation.coordinator.HomeDialogCoordinator
import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.TrackingNavigator
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

internal object HomeDialogCoordinatorFactory : Function2<Scope, a, HomeDialogCoordinator> {
    /**
     * Definition parameters are ignored, and a missing binding makes the matching get call throw.
     */
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): HomeDialogCoordinator = HomeDialogCoordinator(
            _this_.get<TrackingNavigator>(),
            _this_.get<AnalyticsTracker>(),
            _this_.get<SessionStore>()
        )
}

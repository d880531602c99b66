/*
 * Koin definition that builds a BranoLorCoordinator2 from three dependencies resolved in the
 * calling scope: a SettingsNavigator, an AnalyticsTracker and a SessionStore.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.masterdata.data.SessionStore
import app.navigation.coordinator.BranoLorCoordinator2
import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.SettingsNavigator
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

internal object BranoLorCoordinator2Factory : Function2<Scope, a, BranoLorCoordinator2> {
    /**
     * Definition parameters are unused, and the arguments are passed in the order of
     * BranoLorCoordinator2's constructor.
     */
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): BranoLorCoordinator2 = BranoLorCoordinator2(
            _this_.get<SettingsNavigator>(),
            _this_.get<AnalyticsTracker>(),
            _this_.get<SessionStore>()
        )
}

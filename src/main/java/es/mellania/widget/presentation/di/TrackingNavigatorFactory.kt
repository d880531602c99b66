/*
 * Koin definition that creates an argument-free TrackingNavigator per call;
 * HomeDialogCoordinatorFactory takes this type from the scope as its first dependency.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.TrackingNavigator
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

internal object TrackingNavigatorFactory : Function2<Scope, a, TrackingNavigator> {
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): TrackingNavigator = TrackingNavigator()
}

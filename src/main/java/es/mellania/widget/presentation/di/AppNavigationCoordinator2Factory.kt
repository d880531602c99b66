/*
 * Builds an AppNavigationCoordinator2 for Koin from two dependencies resolved in the given scope,
 * a SupportNavigator and an AppNavigationCoordinator. Any definition parameters passed in are
 * ignored.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.SupportNavigator
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.AppNavigationCoordinator2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppNavigationCoordinator2Factory : Function2<Scope, DefinitionParameters, AppNavigationCoordinator2> {
  override fun invoke(this_: Scope, it: DefinitionParameters): AppNavigationCoordinator2 {
    // Argument order matters: the unqualified SupportNavigator goes first and the
    // AppNavigationCoordinator second.
    return  AppNavigationCoordinator2(this_.get<SupportNavigator>(null, null),
        this_.get<AppNavigationCoordinator>(null, null))
  }
}

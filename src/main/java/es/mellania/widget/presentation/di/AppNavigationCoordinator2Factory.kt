package es.mellania.widget.presentation.di

import m.a.a.b.navigation.SupportNavigator
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.AppNavigationCoordinator2
import g0.a.c.i.a
import org.koin.core.scope.Scope

object AppNavigationCoordinator2Factory : Function2<Scope, a, AppNavigationCoordinator2> {
  override fun invoke(this_: Scope, it: a): AppNavigationCoordinator2 {
    // Both dependencies resolve from this scope without qualifier; a missing definition for either
    // fails creation.
    return  AppNavigationCoordinator2(this_.get<SupportNavigator>(null, null),
        this_.get<AppNavigationCoordinator>(null, null))
  }
}

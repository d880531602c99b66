package es.mellania.widget.presentation.di

import m.a.a.b.navigation.PostcodeNavigator
import app.navigation.coordinator.ZalviViaCoordinator
import g0.a.c.i.a
import org.koin.core.scope.Scope

object ZalviViaCoordinatorFactory : Function2<Scope, a, ZalviViaCoordinator> {
  override fun invoke(this_: Scope, it: a): ZalviViaCoordinator {
    // Depends only on the unqualified PostcodeNavigator; resolution fails if Koin lacks one.
    return  ZalviViaCoordinator(this_.get<PostcodeNavigator>(null, null))
  }
}

package es.mellania.widget.presentation.di

import m.a.a.b.navigation.ParcelNavigator
import g0.a.c.i.a
import org.koin.core.scope.Scope

object ParcelNavigatorFactory : Function2<Scope, a, ParcelNavigator> {
  /**
   * No scope lookups; a new navigator results from each invocation.
   */
  override fun invoke(this_: Scope, it: a): ParcelNavigator {
    return  ParcelNavigator()
  }
}

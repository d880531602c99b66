package es.mellania.widget.presentation.di

import m.a.a.b.navigation.SupportNavigator
import g0.a.c.i.a
import org.koin.core.scope.Scope

object SupportNavigatorFactory : Function2<Scope, a, SupportNavigator> {
  /**
   * Needs nothing from the scope; each call builds a fresh navigator.
   */
  override fun invoke(this_: Scope, it: a): SupportNavigator {
    return  SupportNavigator()
  }
}

package es.mellania.widget.presentation.di

import m.a.a.b.navigation.PostcodeNavigator
import g0.a.c.i.a
import org.koin.core.scope.Scope

object PostcodeNavigatorFactory : Function2<Scope, a, PostcodeNavigator> {
  /**
   * Built without scope lookups; each call creates another navigator.
   */
  override fun invoke(this_: Scope, it: a): PostcodeNavigator {
    return  PostcodeNavigator()
  }
}

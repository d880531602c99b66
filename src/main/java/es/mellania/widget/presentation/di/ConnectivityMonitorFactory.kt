package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConnectivityMonitorFactory : Function2<Scope, DefinitionParameters, NavigatorLifecycle> {
  /**
   * Scope-independent; every invocation returns a new monitor instance.
   */
  override fun invoke(this_: Scope, it: DefinitionParameters): NavigatorLifecycle {
    return  NavigatorLifecycle()
  }
}

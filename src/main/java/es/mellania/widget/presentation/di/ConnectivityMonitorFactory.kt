/*
 * Creates a NavigatorLifecycle, imported here under the alias ConnectivityMonitor, with its
 * no-argument constructor; the scope and definition parameters go unused.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle as ConnectivityMonitor
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

object ConnectivityMonitorFactory : Function2<Scope, a, ConnectivityMonitor> {
  override fun invoke(this_: Scope, it: a): ConnectivityMonitor {
    return  ConnectivityMonitor()
  }
}

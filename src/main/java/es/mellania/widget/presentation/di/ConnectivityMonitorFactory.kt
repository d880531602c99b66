package es.mellania.widget.presentation.di

import common.android.network.connectivity.monitor.ConnectivityMonitor
import g0.a.c.i.a
import org.koin.core.scope.Scope

object ConnectivityMonitorFactory : Function2<Scope, a, ConnectivityMonitor> {
  /**
   * Scope-independent; every invocation returns a new monitor instance.
   */
  override fun invoke(this_: Scope, it: a): ConnectivityMonitor {
    return  ConnectivityMonitor()
  }
}

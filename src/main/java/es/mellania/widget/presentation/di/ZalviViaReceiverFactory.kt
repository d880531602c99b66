package es.mellania.widget.presentation.di

import es.mellania.widget.domain.model.ZalviViaReceiver
import g0.a.c.i.a
import org.koin.core.scope.Scope

object ZalviViaReceiverFactory : Function2<Scope, a, ZalviViaReceiver> {
  /**
   * Each call yields a new receiver from the default constructor.
   */
  override fun invoke(this_: Scope, it: a): ZalviViaReceiver {
    return  ZalviViaReceiver()
  }
}

package es.mellania.widget.presentation.di

import es.mellania.widget.domain.model.ZalviViaData
import g0.a.c.i.a
import org.koin.core.scope.Scope

object ZalviViaDataFactory : Function2<Scope, a, ZalviViaData> {
  /**
   * Uses the no-argument constructor, giving a new instance per call.
   */
  override fun invoke(this_: Scope, it: a): ZalviViaData {
    return  ZalviViaData()
  }
}

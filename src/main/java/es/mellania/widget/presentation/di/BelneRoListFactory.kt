package es.mellania.widget.presentation.di

import es.mellania.widget.domain.model.belnero.BelneRoList
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

object BelneRoListFactory : Function2<Scope, a, BelneRoList> {
  /**
   * Uses the no-argument constructor, so callers get a fresh BelneRoList instance.
   */
  override fun invoke(this_: Scope, it: a): BelneRoList {
    return  BelneRoList()
  }
}

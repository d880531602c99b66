/*
 * Creates a BelneroNavigator with its no-argument constructor, needing nothing from the Koin scope
 * or the definition parameters.
 */
package es.mellania.widget.presentation.di

import belnero.dialog.BelneroNavigator
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

object BelneroNavigatorFactory : Function2<Scope, a, BelneroNavigator> {
  override fun invoke(this_: Scope, it: a): BelneroNavigator {
    return  BelneroNavigator()
  }
}

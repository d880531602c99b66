/*
 * Builds a new CardNavigator on each call and ignores both the Koin scope and the definition
 * parameters it receives.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.CardNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CardNavigatorFactory : Function2<Scope, DefinitionParameters, CardNavigator> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): CardNavigator = CardNavigator()
}

/*
 * Creates a SupportNavigator with its no-argument constructor; AppNavigationCoordinator2Factory
 * asks the scope for this type as its first constructor argument.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.SupportNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SupportNavigatorFactory : Function2<Scope, DefinitionParameters, SupportNavigator> {
  override fun invoke(this_: Scope, it: DefinitionParameters): SupportNavigator {
    return  SupportNavigator()
  }
}

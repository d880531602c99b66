/*
 * Creates a PostcodeNavigator with its no-argument constructor; ZalviViaCoordinatorFactory asks
 * the scope for a PostcodeNavigator when it builds its coordinator.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.PostcodeNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PostcodeNavigatorFactory : Function2<Scope, DefinitionParameters, PostcodeNavigator> {
  override fun invoke(this_: Scope, it: DefinitionParameters): PostcodeNavigator {
    return  PostcodeNavigator()
  }
}

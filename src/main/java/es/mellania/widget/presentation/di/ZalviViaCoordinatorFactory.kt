/*
 * Builds a ZalviViaCoordinator around the PostcodeNavigator the scope resolves under no qualifier
 * and with no parameters; the incoming definition parameters are ignored.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.PostcodeNavigator
import app.navigation.coordinator.ZalviViaCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ZalviViaCoordinatorFactory : Function2<Scope, DefinitionParameters, ZalviViaCoordinator> {
  override fun invoke(this_: Scope, it: DefinitionParameters): ZalviViaCoordinator {
    return  ZalviViaCoordinator(this_.get<PostcodeNavigator>(null, null))
  }
}

/*
 * Creates a ParcelNavigator with its no-argument constructor; ReviewMeasuresCoordinatorFactory
 * asks the scope for this type.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.ParcelNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ParcelNavigatorFactory : Function2<Scope, DefinitionParameters, ParcelNavigator> {
  override fun invoke(this_: Scope, it: DefinitionParameters): ParcelNavigator {
    return  ParcelNavigator()
  }
}

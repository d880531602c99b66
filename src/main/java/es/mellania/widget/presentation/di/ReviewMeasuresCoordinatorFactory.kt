/*
 * Builds a ReviewMeasuresCoordinator that wraps the ParcelNavigator resolved from the scope with
 * no qualifier and no parameters.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.ParcelNavigator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReviewMeasuresCoordinatorFactory : Function2<Scope, DefinitionParameters, ReviewMeasuresCoordinator> {
  override fun invoke(this_: Scope, it: DefinitionParameters): ReviewMeasuresCoordinator {
    // The definition parameters passed to invoke are not forwarded to this lookup.
    return  ReviewMeasuresCoordinator(this_.get<ParcelNavigator>(null, null))
  }
}

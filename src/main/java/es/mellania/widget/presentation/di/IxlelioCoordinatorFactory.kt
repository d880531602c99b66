/*
 * Builds an IxlelioCoordinator from a navigator and a shipment coordinator, both resolved from the
 * Koin scope.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import app.navigation.coordinator.IxlelioCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IxlelioCoordinatorFactory : Function2<Scope, DefinitionParameters, IxlelioCoordinator> {
  /**
   * Both dependencies must already be defined in the scope, and the parameters are unused.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): IxlelioCoordinator =
    IxlelioCoordinator(
      navigator = p1.get(),
      shipmentCoordinator = p1.get(),
    )
}

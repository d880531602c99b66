/*
 * Builds a ShipmentCoordinator around a StampsNavigator that it pulls from the Koin scope.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import app.navigation.coordinator.ShipmentCoordinator
import m.a.a.b.navigation.StampsNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShipmentCoordinatorFactory : Function2<Scope, DefinitionParameters, ShipmentCoordinator> {
  /**
   * The explicit type argument fixes the lookup to StampsNavigator, and resolution fails if the
   * scope has no such definition.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): ShipmentCoordinator =
    ShipmentCoordinator(p1.get<StampsNavigator>())
}

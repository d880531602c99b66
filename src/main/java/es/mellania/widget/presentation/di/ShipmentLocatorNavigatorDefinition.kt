/*
 * Builds a ShipmentLocatorNavigator for Koin from one dependency resolved in the scope.
 */
package es.mellania.widget.presentation.di

import app.main.core.presentation.locator.ShipmentLocatorNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShipmentLocatorNavigatorDefinition : (Scope, DefinitionParameters) -> ShipmentLocatorNavigator {

  /**
   * The type for scope.get() is inferred from the constructor parameter.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ShipmentLocatorNavigator =
      ShipmentLocatorNavigator(scope.get())

}

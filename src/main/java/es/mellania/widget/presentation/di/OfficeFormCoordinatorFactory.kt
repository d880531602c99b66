/*
 * Builds an OfficeFormCoordinator from two dependencies resolved out of the Koin scope, and the
 * definition parameters are unused.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import app.navigation.coordinator.OfficeFormCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OfficeFormCoordinatorFactory : Function2<Scope, DefinitionParameters, OfficeFormCoordinator> {
  /**
   * Each lookup's type comes from the matching positional constructor parameter.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): OfficeFormCoordinator =
    OfficeFormCoordinator(
      p1.get(),
      p1.get(),
    )
}

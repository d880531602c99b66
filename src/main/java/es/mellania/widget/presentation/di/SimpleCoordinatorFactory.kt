/*
 * Wraps a single scope-resolved dependency, typed by SimpleCoordinator's constructor, in a new
 * SimpleCoordinator on each call.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import app.navigation.coordinator.SimpleCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SimpleCoordinatorFactory : Function2<Scope, DefinitionParameters, SimpleCoordinator> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): SimpleCoordinator =
    SimpleCoordinator(p1.get())
}

/*
 * Supplies a ZalbeNixCoordinator whose one constructor dependency is resolved from the Koin scope,
 * and the definition parameters are ignored.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import app.navigation.coordinator.ZalbeNixCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ZalbeNixCoordinatorFactory :
  Function2<Scope, DefinitionParameters, ZalbeNixCoordinator> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): ZalbeNixCoordinator = ZalbeNixCoordinator(p1.get())
}

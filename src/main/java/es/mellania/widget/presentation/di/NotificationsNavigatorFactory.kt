/*
 * Gives Koin a NotificationsNavigator built with no arguments, and neither the scope nor the
 * definition parameters take part.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.NotificationsNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationsNavigatorFactory : Function2<Scope, DefinitionParameters, NotificationsNavigator> {
  /**
   * A new instance is made on every call.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): NotificationsNavigator =
    NotificationsNavigator()
}

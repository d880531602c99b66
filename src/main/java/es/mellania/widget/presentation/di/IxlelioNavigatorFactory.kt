package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import es.mellania.widget.presentation.navigation.IxlelioNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IxlelioNavigatorFactory : Function2<Scope, DefinitionParameters, IxlelioNavigator> {
  /**
   * Ignores both arguments; this is the IxlelioNavigator from the presentation package, not
   * IxlelioNavigator2.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): IxlelioNavigator = IxlelioNavigator()
}

/*
 * Supplies Koin with a definition function that builds an AliasDialogNavigator with no arguments,
 * taking nothing from the scope.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.AliasDialogNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AliasDialogNavigatorDefinition : (Scope, DefinitionParameters) -> AliasDialogNavigator {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AliasDialogNavigator {
    return AliasDialogNavigator()
  }
}

/*
 * Creates a ReceiptNavigator with no dependencies whenever Koin asks, and ignores the scope and
 * definition parameters passed in.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.ReceiptNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReceiptNavigatorFactory : Function2<Scope, DefinitionParameters, ReceiptNavigator> {
  override fun invoke(p1: Scope, p2: DefinitionParameters): ReceiptNavigator = ReceiptNavigator()
}

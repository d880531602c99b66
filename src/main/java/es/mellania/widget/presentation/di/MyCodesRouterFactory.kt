/*
 * Builds a MyCodesRouter around the MyCodesNavigator that the scope resolves with no qualifier and
 * no parameters; the definition parameters passed in go unused.
 */
package es.mellania.widget.presentation.di

import app.mycodes.navigation.MyCodesNavigator
import app.mycodes.navigation.MyCodesRouter
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

object MyCodesRouterFactory : Function2<Scope, a, MyCodesRouter> {
  override fun invoke(this_: Scope, it: a): MyCodesRouter {
    return  MyCodesRouter(this_.get<MyCodesNavigator>(null, null))
  }
}

/*
 * Koin definition that wraps the LoginNavigator resolved from the calling scope in a new
 * AppNavigatorWrapper.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.AppNavigatorWrapper
import m.a.a.b.navigation.LoginNavigator
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

internal object AppNavigatorWrapperFactory : Function2<Scope, a, AppNavigatorWrapper> {
    /**
     * Definition parameters are ignored, and get throws if the scope has no LoginNavigator
     * binding.
     */
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): AppNavigatorWrapper = AppNavigatorWrapper(_this_.get<LoginNavigator>())
}

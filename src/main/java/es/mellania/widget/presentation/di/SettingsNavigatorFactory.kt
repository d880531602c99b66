/*
 * Koin definition that creates a SettingsNavigator with no arguments on each call;
 * BranoLorCoordinator2Factory resolves this type from the scope.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.SettingsNavigator
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

internal object SettingsNavigatorFactory : Function2<Scope, a, SettingsNavigator> {
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): SettingsNavigator = SettingsNavigator()
}

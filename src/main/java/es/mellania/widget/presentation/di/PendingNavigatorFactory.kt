/*
 * Koin definition that creates a PendingNavigator around the NavigatorLifecycle resolved from the
 * calling scope, so the navigator uses whichever lifecycle that scope supplies.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle
import es.mellania.widget.presentation.navigation.base.PendingNavigator
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PendingNavigatorFactory : Function2<Scope, DefinitionParameters, PendingNavigator> {
    /**
     * Definition parameters are not read.
     */
    override fun invoke(
        _this_: Scope,
        _parameters_: DefinitionParameters
    ): PendingNavigator = PendingNavigator(_this_.get<NavigatorLifecycle>())
}

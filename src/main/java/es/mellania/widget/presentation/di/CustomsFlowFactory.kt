/*
 * Koin definition that constructs a fresh CustomsFlow on every call and reads nothing from the
 * scope or the definition parameters.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.domain.model.customs.CustomsFlow
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

internal object CustomsFlowFactory : Function2<Scope, a, CustomsFlow> {
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): CustomsFlow = CustomsFlow()
}

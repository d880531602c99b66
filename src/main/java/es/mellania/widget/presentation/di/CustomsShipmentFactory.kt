/*
 * Koin definition that returns a new CustomsShipment each time it runs and leaves the scope and
 * definition parameters it is given unused.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.domain.model.customs.CustomsShipment
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

internal object CustomsShipmentFactory : Function2<Scope, a, CustomsShipment> {
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): CustomsShipment = CustomsShipment()
}

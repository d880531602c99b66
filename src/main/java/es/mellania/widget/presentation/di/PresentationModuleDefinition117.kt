/*
 * Supplies a ShipmentHeaders instance to Koin through its no-argument constructor, so neither
 * scope nor params is read.
 */
package es.mellania.widget.presentation.di

import app.ui.zalvivia.ShipmentHeaders
import org.koin.core.parameter.DefinitionParameters
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition117 :
    Function2<Scope, DefinitionParameters, ShipmentHeaders> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): ShipmentHeaders = ShipmentHeaders()
}

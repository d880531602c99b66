package es.mellania.widget.presentation.di

import app.mobile.core.presentation.shipment.ixlelio.headers.ShipmentHeaders
import g0.a.c.i.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds ShipmentHeaders with no dependencies, so scope and params are never read.
 */
internal object PresentationModuleDefinition117 :
    Function2<Scope, a, ShipmentHeaders> {
    override fun invoke(
        scope: Scope,
        params: a,
    ): ShipmentHeaders = ShipmentHeaders()
}

package es.mellania.widget.presentation.di

import app.mobile.core.presentation.shipment.ixlelio.settings.IxlelioSettings
import g0.a.c.i.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds IxlelioSettings with no dependencies, so scope and params are never read.
 */
internal object PresentationModuleDefinition118 :
    Function2<Scope, a, IxlelioSettings> {
    override fun invoke(
        scope: Scope,
        params: a,
    ): IxlelioSettings = IxlelioSettings()
}

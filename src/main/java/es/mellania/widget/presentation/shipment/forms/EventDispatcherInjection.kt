package es.mellania.widget.presentation.shipment.forms

import android.content.ComponentCallbacks
import app.analytics.EventDispatcher
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [EventDispatcher] from Koin for the given [ComponentCallbacks].
 * Implements [Function0] to provide lazy access to the [EventDispatcher] instance.
 */
class EventDispatcherInjection(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> EventDispatcher {

    /**
     * Asks Koin on every call; whether the same instance comes back depends on how the definition
     * is declared.
     */
    override fun invoke(): EventDispatcher {
        return componentCallbacks.getKoin().get(qualifier, parameters)
    }
}

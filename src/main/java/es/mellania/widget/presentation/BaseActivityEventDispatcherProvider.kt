/*
 * Fetches the EventDispatcher from Koin through the given ComponentCallbacks whenever invoked, so
 * a caller can hold this provider before the container is ready and resolve only later.
 */
package es.mellania.widget.presentation

import android.content.ComponentCallbacks
import app.analytics.EventDispatcher
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BaseActivityEventDispatcherProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<EventDispatcher> {
    override fun invoke(): EventDispatcher {
        // Whether calls share one instance depends on the Koin definition.
        return componentCallbacks.getKoin().get<EventDispatcher>(qualifier, parameters)
    }
}

/*
 * Wraps a deferred lookup of an EventDispatcher: the stored component, qualifier and parameters
 * are kept until invoke runs the lookup.
 */
package es.mellania.widget.presentation.modals

import android.content.ComponentCallbacks
import app.analytics.EventDispatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the [EventDispatcher] from the root Koin scope for a lazy inject. */
class ModalGeneralInjectLambda(
    val thisInject: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Lambda<EventDispatcher>(0), Function0<EventDispatcher> {
    /**
     * Each call asks Koin again, and a null qualifier or null parameters pass straight through to
     * get.
     */
    override fun invoke(): EventDispatcher = thisInject.getKoin().get(EventDispatcher::class, qualifier, parameters)
}

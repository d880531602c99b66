/*
 * Provider that asks the component's Koin container for an EventDispatcher on every call,
 * forwarding the stored qualifier and parameters and returning Any?.
 */
package es.mellania.widget.presentation.search

import android.content.ComponentCallbacks
import app.analytics.EventDispatcher
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

class MapSearchFragmentInject2(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?): Function0<Any?> {
    public override operator fun invoke(): Any? = callbacks.getKoin().get(EventDispatcher::class, qualifier, parameters)
}

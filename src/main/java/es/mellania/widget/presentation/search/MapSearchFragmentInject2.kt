package es.mellania.widget.presentation.search

import android.content.ComponentCallbacks
import app.analytics.EventDispatcher
import g0.a.c.j.a_2

class MapSearchFragmentInject2(private val callbacks: ComponentCallbacks, private val qualifier: a_2?, private val parameters: Function0<*>?): Function0<Any?> {
    /**
     * Lookup runs again on every invoke. Qualifier and parameters pass through unchanged, nulls
     * included.
     */
    public override operator fun invoke(): Any? = c0.x.t.a.o.m.z0.a_2.i0(callbacks).a.c().c(EventDispatcher::class, qualifier, parameters)
}

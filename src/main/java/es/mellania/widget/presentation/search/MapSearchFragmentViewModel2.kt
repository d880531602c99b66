package es.mellania.widget.presentation.search

import app.appointment.date.AppContextHelper
import g0.a.c.j.a_2
import v.r.l0
import v.r.p0

class MapSearchFragmentViewModel2(private val viewModelStoreOwner: p0,
    private val qualifier: a_2?, private val parameters: Function0<*>?
): Function0<l0> {
    /**
     * Same lookup shape as the MapSearchViewModel factory, keyed by AppContextHelper instead.
     */
    public override operator fun invoke(): l0 = c0.x.t.a.o.m.z0.a_2.o0(viewModelStoreOwner, AppContextHelper::class,
        qualifier, parameters)
}

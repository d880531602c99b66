package es.mellania.widget.presentation.search

import g0.a.c.j.a_2
import v.r.l0
import v.r.p0

class MapSearchFragmentViewModel1(private val viewModelStoreOwner: p0,
    private val qualifier: a_2?, private val parameters: Function0<*>?
): Function0<l0> {
    /**
     * The owner is first used at call time; qualifier and parameters are forwarded unchanged.
     */
    public override operator fun invoke(): l0 = c0.x.t.a.o.m.z0.a_2.o0(viewModelStoreOwner, MapSearchViewModel::class,
        qualifier, parameters)
}

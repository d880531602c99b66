package es.mellania.widget.presentation.shipmentlocator

import androidx.lifecycle.ViewModelStoreOwner

public class ShipmentLocatorFragmentViewModelLambda(
    public val owner: ViewModelStoreOwner,
    public val qualifier: g0.a.c.j.a_2?,
    public val parameters: Function0<Any?>?,
) : Function0<ShipmentLocatorViewModel> {
    /**
     * Qualifier and parameters may both be null and are forwarded as given, with
     * ShipmentLocatorViewModel as the requested class.
     */
    public override fun invoke(): ShipmentLocatorViewModel =
            c0.x.t.a.o.m.z0.a_2.o0(owner, ShipmentLocatorViewModel::class, qualifier, parameters)
}

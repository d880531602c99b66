package es.mellania.widget.presentation.shipment.zalvivia.sender

import app.shipment.sender.ShipmentSenderViewModel
import v.r.p0

// Resolves the sender view model for the given store owner through the injection container.
class SenderViewModelProvider(
    private val viewModelStoreOwner: p0,
    private val qualifier: g0.a.c.j.a_2?,
    private val parameters: (() -> Any?)?
): () -> ShipmentSenderViewModel {
    /**
     * Qualifier and parameters may be null and are forwarded unchanged with the store owner.
     */
    override fun invoke() = c0.x.t.a.o.m.z0.a_2.o0(
        viewModelStoreOwner,
        ShipmentSenderViewModel::class,
        qualifier,
        parameters
    )
}

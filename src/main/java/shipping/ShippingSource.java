package shipping;

import kotlin.coroutines.Continuation;

import app.common.result.Result2;

import es.mellania.widget.domain.shipping.ShippingService;

public interface ShippingSource {

    /**
     * Suspending call: returns the Result2, or COROUTINE_SUSPENDED and resumes through the
     * continuation.
     */
    Object fetchShipping(String shippingId, Continuation<? super Result2<? extends Exception, ShippingService>> continuation);
}

/*
 * Loads one shipping service by id, or an Exception on failure.
 */
package shipping

import app.common.result.Result2

import es.mellania.widget.domain.shipping.ShippingService

interface ShippingSource {

    suspend fun fetchShipping(shippingId: String): Result2<Exception, ShippingService>
}

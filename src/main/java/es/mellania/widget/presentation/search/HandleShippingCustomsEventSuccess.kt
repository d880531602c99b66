/*
 * Handles a successful shipping-event lookup by clearing loading and routing the list by
 * emptiness: a non-empty list goes to shippingEvents, an empty one to customsShippingEvents plus a
 * popup.
 */
package es.mellania.widget.presentation.search

import es.mellania.widget.domain.ListShippingEvents
import es.mellania.widget.domain.ShippingEvent

internal class HandleShippingCustomsEventSuccess(
    private val receiver: SearchViewModel
) : (List<ShippingEvent>) -> Unit {

    override fun invoke(it: List<ShippingEvent>) {
        val shippingEvents = it.toList()

        if (shippingEvents.isNotEmpty()) {
            receiver.run {
                loading.value = false
                // The label reaches the view model's property, which the local val of the same
                // name shadows.
                this@run.shippingEvents.value = ListShippingEvents(shippingEvents)
            }
        } else {
            receiver.run {
                loading.value = false
                customsShippingEvents.value = ListShippingEvents(shippingEvents)
                showPopup("pop up envio no aduanero")
            }
        }
    }

}

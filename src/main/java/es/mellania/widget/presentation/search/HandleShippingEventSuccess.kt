/*
 * Publishes any shipping event list, even an empty one, wrapped in ListShippingEvents, and clears
 * the loading flag.
 */
package es.mellania.widget.presentation.search

import es.mellania.widget.domain.ListShippingEvents
import es.mellania.widget.domain.ShippingEvent

internal class HandleShippingEventSuccess(
    private val receiver: SearchViewModel
) : (List<ShippingEvent>) -> Unit {

    override fun invoke(it: List<ShippingEvent>) {
        val shippingEvents = it.toList()

        receiver.run {
            loading.value = false
            // The label picks the view model property over the local val of the same name.
            this@run.shippingEvents.value = ListShippingEvents(shippingEvents)
        }
    }

}

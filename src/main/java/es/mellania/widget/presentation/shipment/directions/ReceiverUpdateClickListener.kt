/*
 * Click handler that collects the receiver's current form data and saves it through
 * updateReceiverCallback; each section is read only when the configuration enables it, otherwise
 * null is sent in its place.
 */
package es.mellania.widget.presentation.shipment.directions

import android.view.View

class ReceiverUpdateClickListener(private val delegate: ShipmentUserDelegate): ((View)->Unit) {
    override fun invoke(it: View) {
        val user = if (delegate.configuration.personal.enabled)
            delegate.receiverPersonalData.getCurrentUser()
        else
            null
        val address = if (delegate.configuration.direction.enabled)
            delegate.receiverDirectionData.getAddress()
        else
            null
        val contact = if (delegate.configuration.contact.enabled)
            delegate.receiverContactData.getContact()
        else
            null
        delegate.updateReceiverCallback(user, address, contact)
    }
}

/*
 * Toolbar go-back tap leaves without any dialog: it reads the enabled sections' data, passing null
 * for disabled ones, and hands it to goBackCallback, whereas the exit dialog offers saving first.
 */
package es.mellania.widget.presentation.shipment.directions

import android.view.View

class ToolbarGoBackClickListener(private val delegate: ShipmentUserDelegate): ((View)->Unit) {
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
        delegate.goBackCallback(user, address, contact)
    }
}

/*
 * Shows a profile contact in the fragment's contact form, and does nothing when that form is null.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiver

import es.mellania.widget.domain.Profile

internal class ContactProfileListener(private val fragment: SimpleShptReceiverFragment) : (Profile.Contact) -> Unit {
    override fun invoke(contact: Profile.Contact) {

        fragment.contactData?.apply { showContact(contact) }
    }
}

/*
 * Passes every attachment value it receives, null included, to the fragment's showAttachment so
 * the card is redrawn.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import es.mellania.widget.domain.model.Attachment

class AttachmentObserver(private val owner: IxlelioExtrasFragment) : Function1<Attachment?, Unit> {
    override fun invoke(attachment: Attachment?) {
        IxlelioExtrasFragment.showAttachment(owner, attachment)
    }
}

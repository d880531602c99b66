/*
 * Forwards edit to the contact summary's setLoadingVisible, skipped when contactSummaryView() is
 * null.
 */
package es.mellania.widget.presentation.shipment.zalvivia.sender

class SenderContactEdit(private val owner: SimpleShptSenderFragment): (Boolean) -> Unit {

    override fun invoke(edit: Boolean) {
        owner.contactSummaryView()?.setLoadingVisible(edit)
    }

}

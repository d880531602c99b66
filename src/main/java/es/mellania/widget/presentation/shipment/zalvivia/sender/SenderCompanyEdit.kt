/*
 * Forwards edit to the company summary's setLoadingVisible, skipped when companySummaryView() is
 * null.
 */
package es.mellania.widget.presentation.shipment.zalvivia.sender

class SenderCompanyEdit(private val owner: SimpleShptSenderFragment): (Boolean) -> Unit {

    override fun invoke(edit: Boolean) {
        owner.companySummaryView()?.setLoadingVisible(edit)
    }

}

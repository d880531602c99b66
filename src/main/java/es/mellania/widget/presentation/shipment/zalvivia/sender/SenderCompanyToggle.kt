/*
 * Switches the pager between page 0 and page 1 by the isCompany flag, showing the footer only on
 * page 1.
 */
package es.mellania.widget.presentation.shipment.zalvivia.sender

import app.ui.common.base.view.visibility.hide
import app.ui.common.base.view.visibility.show

class SenderCompanyToggle(private val owner: SimpleShptSenderFragment): (Boolean) -> Unit {
    override fun invoke(isCompany: Boolean) {
        if (isCompany) {
            // false skips the page-change animation.
            owner.binding().pager.setCurrentItem(1, false)
            owner.binding().footer.show()
        } else {
            owner.binding().pager.setCurrentItem(0, false)
            owner.binding().footer.hide()
        }
    }
}
